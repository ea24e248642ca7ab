/*
 * Chooses an installer variant for a download and decides whether automatic installation runs.
 * createInstaller checks the extension derived from the MIME type first, then the patch flag, then
 * uses a default. install returns early when auto-install is off, the source is 2 or 3, or the
 * visibility is 2.
 */
package com.download.install;

import com.download.DownloadModel;
import com.download.install.ppk.PPkInstaller;
import com.download.utils.DownloadUtils;

public class InstallFactory {
    public static ApkInstaller createInstaller(DownloadModel downloadModel) {
        ApkInstaller apkInstaller = null;
        if (downloadModel != null) {
            String siffux = DownloadUtils.paseFileExtension(downloadModel.getMimeType());
            // The extension check comes first, so a ppk download that is also a patch still gets
            // the ppk installer.
            if ("ppk".equals(siffux)) {
                apkInstaller = new PPkInstaller(downloadModel);
            } else if (downloadModel.isPatch()) {
                apkInstaller = new PatchInstaller(downloadModel);
            } else {
                apkInstaller = new SlientInstaller(downloadModel);
            }
        }
        // Null when downloadModel is null.
        return apkInstaller;
    }

    public static void install(DownloadModel downloadModel){
        if(downloadModel != null){
            if(!downloadModel.getAutoInstall()){
                return;
            }
            int fromAc = downloadModel.getSource();
            if(fromAc == 2 || fromAc == 3){
                return;
            }

            int visibility = downloadModel.getVisibility();
            if(visibility == 2){
                return;
            }
            ApkInstaller installer = InstallFactory.createInstaller(downloadModel);
            if(installer != null){
                installer.install();
            }
        }
    }
}
