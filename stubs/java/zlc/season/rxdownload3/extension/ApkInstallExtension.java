// Stand-in for RxDownload3's APK install extension (zlc.season.rxdownload3.extension.ApkInstallExtension), written from
// VersionDialogActivity's calls: hands a downloaded APK to the system installer by intent (through the app's
// FileProvider, authority <package>.fileprovider, on Android 7+). Its statuses: Installing, Installed.
package zlc.season.rxdownload3.extension;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Status;

public class ApkInstallExtension {

    /** Installed: the APK's package is already installed at the APK's version. */
    public static class Installed extends Status {
        public Installed(long downloadSize, long totalSize) {
            super(downloadSize, totalSize);
        }
    }

    /** Installing: the APK was handed to the system installer. */
    public static class Installing extends Status {
        public Installing(long downloadSize, long totalSize) {
            super(downloadSize, totalSize);
        }
    }

    public Status install(Context context, File apk) {
        long size = apk.length();
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), 0);
        if (archive != null && installedVersion(pm, archive.packageName) == archive.versionCode) {
            return new Installed(size, size);
        }
        try {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                    : Uri.fromFile(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return new Installing(size, size);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            return new Failed(size, size);
        }
    }

    private static long installedVersion(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
