/*
 * Implementers handle both buttons, each through its own callback.
 */
package basicaction

/**
 * Told which button of a basic action dialog was pressed.
 */
interface ActionDialogListener {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
