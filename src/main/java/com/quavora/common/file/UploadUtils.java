/*
 * Splits a mixed path list into local files to upload, then writes the returned URLs back into the
 * local slots. A path counts as remote when it starts with "http". Both methods use this same
 * test, which keeps the upload list and the replacement slots in step.
 */
package com.quavora.common.file;

import java.util.ArrayList;
import java.util.List;

public class UploadUtils {

  /**
   * 获取需要上传文件的集合
   * @param allPath 所有文件地址
   * @return 返回需要上传的文件
   */
  public static List<String> getNeedUploadPaths(List<String> allPath) {
    List<String> uploadPaths = new ArrayList<>();
    if (allPath == null || allPath.isEmpty()) {
      return uploadPaths;
    }
    for (String path : allPath) {
      // "https" paths match too; a null element would throw here.
      if (!path.startsWith("http")) {
        uploadPaths.add(path);
      }
    }
    return uploadPaths;
  }


  /**
   * 替换本地地址为网络地址
   * @param originPaths 源地址
   * @param newPaths 上传结果集合
   * @return 成功与否
   */
  public static boolean replaceLocalPath(List<String> originPaths, List<String> newPaths) {
    if (originPaths == null || originPaths.isEmpty() || newPaths == null || newPaths.isEmpty()) {
      return false;
    } else {
      int uploadCount = 0;
      for (String originPath : originPaths) {
        if (!originPath.startsWith("http")) {
          uploadCount++;
        }
      }
      // The counts must match exactly; otherwise nothing is replaced and false is returned.
      if (uploadCount != newPaths.size()) {
        return false;
      }

      // j advances only on local slots, and the list is changed in place. Example: [remote, /x,
      // /y] with newPaths [u1, u2] becomes [remote, u1, u2].
      for (int i = 0, j = 0; i < originPaths.size(); i++) {
        String originPath = originPaths.get(i);
        if (!originPath.startsWith("http")) {
          originPaths.set(i, newPaths.get(j));
          j++;
        }
      }
    }
    return true;
  }
}
