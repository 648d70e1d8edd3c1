/*
 * Wraps the zip4j library to build zip archives from files and folders, optionally
 * password-protected, and to extract them. When no archive path is given, compress, appendToZip
 * and mergeZip all derive one through getZipPath. Each then builds identical ZipParameters and
 * adds entries, printing any ZipException rather than throwing it; only mergeZip reports failure,
 * by returning null. unzip is an instance method that validates the archive, applies the password
 * only when the archive is encrypted and extracts everything into the target directory. None of
 * the other methods call createParentDirs.
 */
package app.quarerio;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

public class ZipUtils {
    //获取压缩文件要保存的路径(文件夹名+".zip")
    public static String getZipPath(File file, String zipPath) {
        // A caller-supplied zipPath is returned untouched; only null triggers a path derived next
        // to the source.
        if (zipPath == null) {
            if (file.isDirectory()) {
                // A folder /sdcard/logs maps to /sdcard/logs.zip.
                zipPath = file.getParent() + File.separator + file.getName() + ".zip";
            } else {
                // A name with no dot is used whole as the archive base name.
                String filename = file.getName().lastIndexOf(".") < 0 ? file.getName() : file.getName().substring(0, file.getName().lastIndexOf("."));
                // Only the last extension is stripped, so /sdcard/a.b.txt maps to /sdcard/a.b.zip.
                zipPath = file.getParent() + File.separator + filename + ".zip";
            }
        }
        return zipPath;
    }

    /**
     * 创建给定路径的父目录
     */
    public static void createParentDirs(String path) {
        File file = null;
        //判断路径是否以File.separator(即"\"或"/")结尾，如果是，说明该路径代表一个目录，则直接将该路径转换为file进行处理
        if (path.endsWith(File.separator)) {
            file = new File(path);
        } else {
            //获取上一级目录的路径，例如：D:\\a\\b 的parentDir为 D:\\a
            String parentDir = path.substring(0, path.lastIndexOf(File.separator));
            file = new File(parentDir);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 压缩文件
     *
     * @param srcPath 被打包文件或文件夹路径
     * @param zipPath 压缩文件保存路径
     */
    public static void compress(String srcPath, String zipPath, boolean isRootFolder, String pwd) {
        File srcFile = new File(srcPath);
        //获取压缩文件要保存的路径
        zipPath = getZipPath(srcFile, zipPath);

        //创建Zip参数对象, 并设置压缩文件的参数信息
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(8);
        zipParameters.setCompressionLevel(5);
        // Any non-null password, even an empty one, turns on encryption with that password; null
        // leaves the entries unencrypted.
        if (pwd != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(0);
            zipParameters.setPassword(pwd.toCharArray());
        }

        ZipFile zipfile;
        try {
            //创建压缩文件
            zipfile = new ZipFile(zipPath);
            /*
             * 1.源路径是目录
             * 2.源路径是文件
             */
            if (srcFile.isDirectory()) {
                //是否需要对文件件内容打包
                if (!isRootFolder) {
                    //不需要对文件夹额外打包
                    File[] files = srcFile.listFiles();
                    // Without the root folder, the folder's direct children are added, so entries
                    // start below the folder name; the addFolder branch keeps the folder itself as
                    // the top entry.
                    ArrayList<File> parameters = new ArrayList<File>();
                    // listFiles returns null if the folder cannot be listed, and addAll then
                    // throws NullPointerException, which the ZipException catch does not handle.
                    Collections.addAll(parameters, files);
                    zipfile.addFiles(parameters, zipParameters);
                } else {
                    //对文件夹额外打包
                    zipfile.addFolder(srcFile, zipParameters);
                }
            } else {
                //对文件打包
                zipfile.addFile(srcFile, zipParameters);
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }

    }

    /**
     * 向压缩文件中添加文件夹
     *
     * @param srcPath 压缩源路径
     * @param append  要添加的文件或文件夹路径
     * @param zipPath 压缩文件保存路径
     */
    public static void appendToZip(String srcPath, String append, String zipPath, String pwd) {
        File srcFile = new File(srcPath);
        // When zipPath is null, the archive path is derived from srcPath, not from append.
        zipPath = getZipPath(srcFile, zipPath);

        //创建Zip参数对象, 并设置压缩文件的参数信息
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(8);
        zipParameters.setCompressionLevel(5);
        if (pwd != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(0);
            zipParameters.setPassword(pwd.toCharArray());
        }

        ZipFile zipfile;
        try {
            zipfile = new ZipFile(zipPath);
            // A srcPath that is a regular file adds nothing here; only a folder source is packed,
            // with the folder as its top entry.
            if (srcFile.isDirectory()) {//对文件夹额外打包
                zipfile.addFolder(srcFile, zipParameters);
            }
            //向压缩文件中添加文件夹
            if (!TextUtils.isEmpty(append)) {
                File appendFile = new File(append);
                if (appendFile.isDirectory()) {//对文件夹额外打包
                    zipfile.addFolder(appendFile, zipParameters);
                } else {
                    zipfile.addFile(appendFile, zipParameters);
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /****
     * 合并文件成压缩文件
     *
     * @param fileA   第一个文件场景
     * @param fileB   第二个文件场景
     * @param zipPath 文件合并后的压缩文件
     * @param pwd     密码
     * @return 压缩文件路径，失败时返回 null
     */
    public static String mergeZip(String fileA, String fileB, String zipPath, String pwd) {
        File srcFileA = new File(fileA);
        File srcFileB = new File(fileB);
        // Without an explicit zipPath, the archive sits beside fileA and is named after it, so
        // /d/a.log and /d/b.log give /d/a.zip.
        zipPath = getZipPath(srcFileA, zipPath);

        //创建Zip参数对象, 并设置压缩文件的参数信息
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(8);
        zipParameters.setCompressionLevel(5);
        if (pwd != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(0);
            zipParameters.setPassword(pwd.toCharArray());
        }

        ZipFile zipfile;
        try {
            //创建压缩文件
            zipfile = new ZipFile(zipPath);

            // Both files go in as plain entries at the archive root. If the first add throws, the
            // second is not attempted and the method returns null.
            zipfile.addFile(srcFileA, zipParameters);
            zipfile.addFile(srcFileB, zipParameters);
        } catch (ZipException e) {
            e.printStackTrace();
            return null;
        }

        return zipPath;
    }

    /**
     * 解压zip文件
     *
     * @param unzipfile     要解压的文件
     * @param pwd           解压密码
     * @param destDirectory 要解压到创建的文件夹
     * @throws ZipException
     */
    public void unzip(File unzipfile, String destDirectory, String pwd)
            throws ZipException {
        // 首先创建ZipFile指向磁盘上的.zip文件 压缩文件路径
        ZipFile zipFile = new ZipFile(unzipfile);
        // Anything zip4j does not accept as a valid zip is rejected before the destination is
        // touched.
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法，可能已经损坏！");
        }
        File d = new File(destDirectory);
        if (d.isDirectory() && !d.exists()) {
            d.mkdirs();
        }
        // The password is applied only to encrypted archives, so pwd may be null for plain ones;
        // for an encrypted archive, a null pwd throws NullPointerException.
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(pwd.toCharArray());
        }
        // Extracts every entry under destDirectory, keeping the folder structure stored in the
        // archive.
        zipFile.extractAll(destDirectory); // 将压缩文件解压到目标目录
    }


}
