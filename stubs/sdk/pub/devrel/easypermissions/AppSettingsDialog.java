// Stand-in for EasyPermissions 1.x pub.devrel.easypermissions.AppSettingsDialog: explains a permanent denial and opens the app's system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Object host;
    private final String title;
    private final String rationale;
    private final String positiveButton;
    private final String negativeButton;

    private AppSettingsDialog(Builder b) {
        host = b.host;
        title = b.title;
        rationale = b.rationale;
        positiveButton = b.positiveButton;
        negativeButton = b.negativeButton;
    }

    public void show() {
        final Activity activity = EasyPermissions.activity(host);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", activity.getPackageName(), null));
                        if (host instanceof android.support.v4.app.Fragment) {
                            ((android.support.v4.app.Fragment) host).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        } else {
                            activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }

    public static class Builder {
        private final Object host;
        private String title;
        private String rationale;
        private String positiveButton;
        private String negativeButton;

        public Builder(Activity activity) {
            host = activity;
            positiveButton = activity.getString(android.R.string.ok);
            negativeButton = activity.getString(android.R.string.cancel);
        }

        public Builder(android.support.v4.app.Fragment fragment) {
            host = fragment;
            positiveButton = fragment.getString(android.R.string.ok);
            negativeButton = fragment.getString(android.R.string.cancel);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            positiveButton = EasyPermissions.activity(host).getString(textId);
            return this;
        }

        public Builder setNegativeButton(String text) {
            negativeButton = text;
            return this;
        }

        public Builder setNegativeButton(int textId) {
            negativeButton = EasyPermissions.activity(host).getString(textId);
            return this;
        }

        /**
         * A title or rationale left unset stays null here, so the dialog shows none, whereas
         * EasyPermissions 1.x fills them with its own default texts when building.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
