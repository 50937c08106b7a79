package basicaction

import com.elvalia.dialogslib.basic.BasicActionDialogConfig

/**
 * What a basic action dialog's binding shows: its config, or nothing before one is given.
 */
internal data class ActionViewState(val config: BasicActionDialogConfig?)
