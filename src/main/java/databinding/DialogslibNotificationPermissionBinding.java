/*
 * Binds an image and the allow and deny buttons, each found by id once from the root. The binding
 * holds no logic, so the dialog code sets the listeners that act on each choice.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialogslib_notification_permission.
 */
public class DialogslibNotificationPermissionBinding extends DialogslibBinding {
    public final ImageView dialogNotifPermIv;

    public final Button dialogNotifPermBtnAllow;

    public final Button dialogNotifPermBtnDeny;

    public DialogslibNotificationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        dialogNotifPermIv = root.findViewById(R.id.dialog_notif_perm_iv);
        dialogNotifPermBtnAllow = root.findViewById(R.id.dialog_notif_perm_btn_allow);
        dialogNotifPermBtnDeny = root.findViewById(R.id.dialog_notif_perm_btn_deny);
    }
}
