/*
 * Picks images from a gallery picker or the camera, turns each result into compressed ImageMedia
 * objects or path strings, and opens a full-screen preview of URLs. When
 * BuildSdkTool.isLevelMoreThan29() is true, picking goes through SystemImageSelector; otherwise it
 * uses the Boxing picker. Both start with request code 752, and getResult parses the returned
 * Intent with the same check, so opening and parsing always use the same picker. The camera flow
 * relies on shared static state: getCameraIntent creates the target file and records its path in
 * mCurrentPhotoPath and in the "image_tools" SharedPreferences, and handleCameraResult (request
 * code 753) reads that path back. Each local image is compressed and has its EXIF removed before
 * it is returned.
 */
package com.quavora.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.CompressTask;
import com.bilibili.boxing.utils.ImageCompressor;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.ui.BoxingViewActivity;
import com.quavora.common.CommonModule;
import com.quavora.common.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageTools {

  /**
   * Content URI the camera writes to. getCameraIntent sets it and overwrites it on each call.
   */
  public static Uri mCurrentPhotoUri;
  /**
   * Absolute path of the most recent capture file. Only one pending capture is tracked, so a
   * second getCameraIntent call replaces the first path.
   */
  public static String mCurrentPhotoPath;

  /**
   * 选择图片
   */
  public static void selectPicture(Context context, int maxNum, List<String> mPathStringList) {
    // Same as the four-argument overload with no extra media list.
    selectPicture(context, maxNum, mPathStringList, null);
  }

  /**
   * 选择图片，已选图片来自路径列表和媒体列表
   */
  public static void selectPicture(Context context, int maxNum, List<String> mPathStringList,
      List<ImageMedia> mediaList) {
    // A zero or negative limit opens no picker at all.
    if (maxNum <= 0) {
      return;
    }
    // Preselected entries are listed with the path strings first and the mediaList items after
    // them, so that order is what the picker receives.
    ArrayList<ImageMedia> medias = new ArrayList<>();
    if (mPathStringList != null) {
      for (String url : mPathStringList) {
        medias.add(new ImageMedia(new File(url)));
      }
    }

    if (mediaList != null) {
      medias.addAll(mediaList);
    }

    openLibrary(context, medias, maxNum);
  }

  /**
   * 调用相册
   */
  public static void openLibrary(Context context, ArrayList<ImageMedia> medias, int maxCount) {
    //适配Android10
    if (BuildSdkTool.isLevelMoreThan29()) {
      // 752 is the request code the caller's onActivityResult must match; handleActivityResult and
      // handleActivityResultP then parse the data.
      SystemImageSelector.SendIntent(context, medias, maxCount, 752);
    } else {
      // A limit of 1 gives single-image mode and anything larger gives multi-select; for example,
      // maxCount 9 gives MULTI_IMG capped at 9 by withMaxCount.
      BoxingConfig singleImgConfig = new BoxingConfig(
          maxCount == 1 ? BoxingConfig.Mode.SINGLE_IMG : BoxingConfig.Mode.MULTI_IMG);
      singleImgConfig.needCamera(R.drawable.ic_boxing_camera_white);

      singleImgConfig.withMaxCount(maxCount);
      Boxing boxing = Boxing.of(singleImgConfig).withIntent(context, BoxingActivity.class, medias);
      // The context is cast to Activity, so passing a non-Activity context throws
      // ClassCastException here.
      boxing.start((Activity) context, 752);
    }
  }

  /**
   * Builds the same configuration as openLibrary but returns the Intent so the caller can launch
   * it. On the newer-level branch only maxCount reaches SystemImageSelector.
   */
  public static Intent getOpenLibraryIntent(Context context, ArrayList<ImageMedia> medias, int maxCount){
    //适配Android10
    if (BuildSdkTool.isLevelMoreThan29()) {
      return SystemImageSelector.getIntent(context, maxCount);
    } else {
      BoxingConfig singleImgConfig = new BoxingConfig(
              maxCount == 1 ? BoxingConfig.Mode.SINGLE_IMG : BoxingConfig.Mode.MULTI_IMG);
      singleImgConfig.needCamera(R.drawable.ic_boxing_camera_white);

      singleImgConfig.withMaxCount(maxCount);
      Boxing boxing = Boxing.of(singleImgConfig).withIntent(context, BoxingActivity.class, medias);
      return boxing.getIntent();
    }
  }


  /**
   * 选择单张图片
   */
  public static void selectPicWithCrop(Context context) {
    // A null list means nothing is preselected, and a limit of 1 selects Boxing's single-image
    // mode.
    openLibrary(context,null,1);
  }


  /**
   * Returns null when there is no data or no selection; otherwise it returns one path per selected
   * media, in selection order.
   */
  public static ArrayList<String> handleActivityResultP(Context context, int requestCode, int resultCode, Intent data) {
    List<BaseMedia> medias = getResult(context, data);
    ArrayList<String> mPathStringList = null;
    if(medias != null && !medias.isEmpty()){
      mPathStringList = new ArrayList<>();
      for(BaseMedia media : medias){
        String path = media.getPath();
        if (path.startsWith("/http:/")) {
          path = path.replaceFirst("/http:/", "http://");
        } else if (path.startsWith("/https:/")) {
          path = path.replaceFirst("/https:/", "https://");
        } else if(media instanceof ImageMedia){
          ImageMedia imageMedia = (ImageMedia) media;
          // Passes 256 * 1024 = 262144 as the size bound and uses the application context, so the
          // compressor does not hold the caller's Activity.
          CompressTask.compress(new ImageCompressor(CommonModule.getInstance().getApplication()), imageMedia, 256 * 1024);
          imageMedia.removeExif();
          // The returned string is the compressed copy's path, not the picked file's path.
          path = imageMedia.getCompressPath();
        }
        mPathStringList.add(path);
      }

    }
    return mPathStringList;
  }

  public static List<BaseMedia> getResult(Context context, Intent data) {
    // Returns null for a missing Intent, for example when the picker was cancelled.
    if (data == null) {
      return null;
    }
    //适配Android10
    if (BuildSdkTool.isLevelMoreThan29()) {
      // Must use the same level check as openLibrary so the Intent is parsed by the picker that
      // produced it.
      return SystemImageSelector.getSystemAlbumResult(context, data);
    } else {
      return Boxing.getResult(data);
    }
  }

  /**
   * Returns null when nothing was picked. Otherwise only ImageMedia entries are kept, compressed
   * and EXIF-stripped, so the list can be shorter than the selection or empty but non-null.
   */
  public static ArrayList<ImageMedia> handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    List<BaseMedia> medias = getResult(context, data);
    ArrayList<ImageMedia> mPathStringList = null;
    if(medias != null && !medias.isEmpty()){
      mPathStringList = new ArrayList<>();
      for(BaseMedia media : medias){
        if(media instanceof ImageMedia){
          ImageMedia imageMedia = (ImageMedia) media;
          CompressTask.compress(new ImageCompressor(CommonModule.getInstance().getApplication()), imageMedia, 256 * 1024);
          imageMedia.removeExif();
          mPathStringList.add(imageMedia);
        }
      }
    }
    return mPathStringList;
  }


  public static ArrayList<ImageMedia> handleCameraResult(Context context, int requestCode, int resultCode, Intent data) {
    // Returns null for any other request code or a non-OK result. When it matches, the list holds
    // zero or one image.
    if (requestCode == 753 && resultCode == Activity.RESULT_OK) {

      ArrayList<ImageMedia> list = new ArrayList<>();
      // When the static field is null, for example after the process is restarted while the camera
      // is open, the path saved by getCameraIntent is read back from preferences.
      if (mCurrentPhotoPath == null) {
        mCurrentPhotoPath = CommonModule.getInstance().getApplication()
            .getSharedPreferences("image_tools", Context.MODE_PRIVATE)
            .getString("current_photo_path", null);
      }
      if (mCurrentPhotoPath != null) {
        File file = new File(mCurrentPhotoPath);
        // A missing file yields an empty list rather than null.
        if (file.exists()) {
          ImageMedia imageMedia = new ImageMedia(file);
          CompressTask.compress(new ImageCompressor(CommonModule.getInstance().getApplication()), imageMedia, 256 * 1024);
          imageMedia.removeExif();
          list.add(imageMedia);
        }
      }
      return list;
    } else {
      return null;
    }
  }

  /**
   * 获取拍照的指令
   */
  public static Intent getCameraIntent(Context context) {
    // Every failure path logs and returns null instead of throwing, so callers must null-check the
    // result, as openCamera does.
    try {
      // 创建拍照Intent
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      
      // 设备信息
      String brand = android.os.Build.MANUFACTURER;
      String model = android.os.Build.MODEL;
      String deviceInfo = "设备信息 - 品牌: " + brand + ", 型号: " + model;
      
      // 确保有相机应用能够处理此Intent
      if (intent.resolveActivity(context.getPackageManager()) == null) {
        // Checked before any file is created, so no empty file is left behind when no camera app
        // exists.
        android.util.Log.e("ImageTools", "没有找到相机应用");
        return null;
      }
      
      // 创建一个File用于存储照片
      File photoFile = null;
      try {
        // If createImageFile throws, a file named "JPEG_" + yyyyMMdd_HHmmss + ".jpg" is created in
        // the context's cache directory instead.
        photoFile = createImageFile();
      } catch (Exception ex) {
        // 创建文件失败
        android.util.Log.e("ImageTools", "创建图片文件失败: " + ex.getMessage(), ex);
        
        // 尝试使用备用方案
        try {
          // 备用方案：在应用的缓存目录下创建文件
          File cacheDir = context.getCacheDir();
          if (!cacheDir.exists()) {
            cacheDir.mkdirs();
          }
          
          // Two captures in the same second get the same name, and the existing file is reused.
          String timestamp = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(new java.util.Date());
          String imageFileName = "JPEG_" + timestamp + ".jpg";
          photoFile = new File(cacheDir, imageFileName);
          if (!photoFile.exists()) {
            // Creates the file so the exists() check below passes.
            photoFile.createNewFile();
          }
        } catch (Exception e) {
          android.util.Log.e("ImageTools", "创建备用图片文件也失败: " + e.getMessage(), e);
          return null;
        }
      }
      
      // 只有当文件存在时才继续
      if (photoFile != null && photoFile.exists()) {
        // The path is written with commit(), which saves synchronously, before the Intent is
        // returned, so handleCameraResult can recover it even if the static field is lost.
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        CommonModule.getInstance().getApplication()
            .getSharedPreferences("image_tools", Context.MODE_PRIVATE).edit()
            .putString("current_photo_path", mCurrentPhotoPath).commit();
        
        // Builds a content URI for the file, stores it in mCurrentPhotoUri and adds it as
        // EXTRA_OUTPUT so the camera writes the image there. handleCameraResult therefore reads
        // the stored path rather than the returned Intent. A manufacturer check computed here
        // decides whether explicit grants are added below.
        try {
          // 华为设备特殊处理
          boolean isHuaweiDevice = "huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER) ||
                                 "honor".equalsIgnoreCase(android.os.Build.MANUFACTURER);
          
          // 从 FileProvider 获取 URI
          String authority = context.getPackageName() + ".file.provider";
          
          // getUriForFile needs an authority declared by a FileProvider in the manifest.
          // ".file.provider" is tried first, then ".fileprovider"; if both fail, the method
          // returns null.
          try {
            mCurrentPhotoUri = FileProvider.getUriForFile(context, authority, photoFile);
          } catch (Exception e) {
            android.util.Log.e("ImageTools", "获取 FileProvider URI 失败，尝试备用方法: " + e.getMessage(), e);
            
            // 尝试备用的 authority
            try {
              authority = context.getPackageName() + ".fileprovider";
              mCurrentPhotoUri = FileProvider.getUriForFile(context, authority, photoFile);
            } catch (Exception e2) {
              android.util.Log.e("ImageTools", "备用 authority 也失败: " + e2.getMessage(), e2);
              return null;
            }
          }
          
          // 将Uri注入到intent中，告诉相机软件保存照片到该uri
          intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
          
          // 华为设备特殊处理：显式授予权限给所有可以处理此 Intent 的应用
          if (isHuaweiDevice) {
            // For matching manufacturers, besides the flags, each activity that resolves the
            // Intent is granted read and write access to the URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            
            for (ResolveInfo resolveInfo : resInfoList) {
              String packageName = resolveInfo.activityInfo.packageName;
              context.grantUriPermission(packageName, mCurrentPhotoUri, 
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
          }
        } catch (Exception e) {
          android.util.Log.e("ImageTools", "获取文件URI失败: " + e.getMessage(), e);
          return null;
        }
        
        return intent;
      } else {
        android.util.Log.e("ImageTools", "图片文件创建失败或不存在");
        return null;
      }
    } catch (Exception e) {
      android.util.Log.e("ImageTools", "获取相机Intent时发生未捕获异常: " + e.getMessage(), e);
      return null;
    }
  }

  /**
   * 打开相机
   */
  public static void openCamera(Context context) {
    // A null Intent means no camera app, no file or no URI, and nothing is started.
    Intent intent = getCameraIntent(context);
    if (intent != null) {
      ((Activity) context).startActivityForResult(intent, 753);
    }
  }

  /**
   * Picks a directory in this order: the app's files/Pictures folder (matching manufacturers
   * only), then public DCIM if external storage is mounted, then the cache directory. It then
   * creates an empty .jpg there and throws if no directory or file can be made.
   */
  public static File createImageFile() throws Exception {
    // 创建唯一的文件名
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    // The trailing underscore separates the timestamp from the random part that createTempFile
    // appends.
    String imageFileName = "JPEG_" + timeStamp + "_";
    
    // 尝试多个存储位置
    File storageDir = null;
    
    // 检测是否为华为设备
    boolean isHuaweiDevice = "huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER) ||
                            "honor".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    
    if (isHuaweiDevice) {
      try {
        // 对于华为设备，首先尝试使用应用私有目录
        File privateDir = new File(CommonModule.getInstance().getApplication().getFilesDir(), Environment.DIRECTORY_PICTURES);
        // Used only if it already exists or mkdirs() succeeds. A failure only logs, and the next
        // location is tried.
        if (privateDir.exists() || privateDir.mkdirs()) {
          storageDir = privateDir;
        } else {
          android.util.Log.w("ImageTools", "无法创建华为设备应用私有目录: " + privateDir.getAbsolutePath());
        }
      } catch (Exception e) {
        android.util.Log.e("ImageTools", "获取华为设备应用私有目录时出错: " + e.getMessage(), e);
      }
    }
    
    // 如果华为设备私有目录创建失败或非华为设备，尝试使用外部存储公共目录
    if (storageDir == null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      // Skipped when the private directory was already chosen.
      try {
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (publicDir.exists() || publicDir.mkdirs()) {
          storageDir = publicDir;
        } else {
          android.util.Log.w("ImageTools", "无法创建外部存储目录: " + publicDir.getAbsolutePath());
        }
      } catch (Exception e) {
        android.util.Log.e("ImageTools", "获取外部存储目录时出错: " + e.getMessage(), e);
      }
    }
    
    // 如果上述尝试都失败，使用应用缓存目录
    if (storageDir == null) {
      try {
        storageDir = CommonModule.getInstance().getApplication().getCacheDir();
        // The exception thrown here is caught just below, logged and rethrown to the caller.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
          android.util.Log.w("ImageTools", "无法创建应用缓存目录: " + storageDir.getAbsolutePath());
          throw new Exception("无法创建任何可用的存储目录");
        }
      } catch (Exception e) {
        android.util.Log.e("ImageTools", "获取应用缓存目录时出错: " + e.getMessage(), e);
        throw e;
      }
    }
    
    // 创建临时文件
    try {
      // createTempFile inserts a random part, so captures in the same second get different names.
      File image = File.createTempFile(imageFileName, ".jpg", storageDir);
      return image;
    } catch (Exception e) {
      android.util.Log.e("ImageTools", "创建临时文件失败: " + e.getMessage(), e);
      
      // 尝试使用备用方法创建文件
      try {
        // The fallback name has no random part, such as "JPEG_<stamp>_.jpg", so createNewFile
        // returns false if that name already exists, and that leads to the exception.
        File backupFile = new File(storageDir, imageFileName + ".jpg");
        if (backupFile.createNewFile()) {
          return backupFile;
        } else {
          android.util.Log.e("ImageTools", "直接创建文件失败");
          throw new Exception("无法创建临时文件");
        }
      } catch (Exception e2) {
        android.util.Log.e("ImageTools", "备用方法创建文件也失败: " + e2.getMessage(), e2);
        throw e2;
      }
    }
  }

  /**
   * Each URL becomes an ImageMedia whose id is the URL's MD5 hex, and position is the index shown
   * first. The Activity comes from ViewUtils.getActivityFromContext instead of a cast.
   */
  public static void preview(Context context ,List<String> urlList, int position) {
    ArrayList<ImageMedia> list = new ArrayList<>();
    if(urlList != null){
      for(String url : urlList){
        list.add(new ImageMedia(md5(url), url));
      }
    }

    Boxing boxing = Boxing.get().withIntent(context, BoxingViewActivity.class, list, position);
    boxing.start(ViewUtils.getActivityFromContext(context), BoxingConfig.ViewMode.PREVIEW);
  }

  public static void preview(Context context ,List<String> urlList, List<ImageMedia> mediaList, int position) {
    ArrayList<ImageMedia> list = new ArrayList<>();
    if(urlList != null){
      for(String url : urlList){
        list.add(new ImageMedia(md5(url), url));
      }
    }
    // The media items come after all URL entries, so position counts the URLs first. This overload
    // casts the context to Activity directly.
    list.addAll(mediaList);

    Boxing boxing = Boxing.get().withIntent(context, BoxingViewActivity.class, list, position);
    boxing.start((Activity) context, BoxingConfig.ViewMode.PREVIEW);
  }

  public static void preview(Context context, String url) {
    List<String> list = new ArrayList<>();
    list.add(url);
    // Shows the single URL at index 0.
    preview(context, list, 0);
  }


  /**
   * MD5加密
   *
   * @param str 需加密的字符串
   * @return 加密的MD5值（16进制）
   */
  public static String md5(String str) {
    // Both checked exceptions are swallowed, so the method returns "" if MD5 or UTF-8 is
    // unavailable.
    String result = "";
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(str.getBytes("UTF-8"));
      result = bytesToHex1(md.digest());
    } catch (NoSuchAlgorithmException e) {
    } catch (UnsupportedEncodingException e) {
    }
    return result;
  }

  public static String bytesToHex1(byte[] md) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < md.length; i++) {
      // Masking with 0xFF turns negative bytes into 0..255; for example, byte -1 becomes 255,
      // which is "ff".
      String tmp = (Integer.toHexString(md[i] & 0XFF));
      // Single-digit values are zero-padded, so 0x0A gives "0a" and a 16-byte MD5 always gives 32
      // lowercase hex characters.
      if (tmp.length() == 1) {
        sb.append("0").append(tmp);
      } else {
        sb.append(tmp);
      }
    }
    return sb.toString();
  }


}
