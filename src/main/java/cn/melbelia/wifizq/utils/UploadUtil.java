/*
 * Uploads local files one at a time through the PerCenterApi updateAvatar call, each sent as a
 * multipart part under the field name param. Every public method checks its input, builds a list
 * of files and hands it to uploadRequest, which starts the next upload after each success until it
 * has one response per file. The callback then gets the response strings in file order. It gets
 * null if the input is null, a file is missing or any request fails.
 */
package cn.melbelia.wifizq.utils;

import cn.melbelia.wifizq.api.PerCenterApi;

import com.library.http.CallBack;
import com.library.http.Http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {

    /**
     * 上传地址路径
     */
    public static void uploadPath(String param, String filepath, UploadCallback callback) {
        File file = new File(filepath);
        uploadFile(param, file, callback);
    }

    /**
     * 上传文件
     */
    public static void uploadFile(String param, File file, UploadCallback callback) {
        // A missing file reports null without any network call.
        if (!file.exists()) {
            callback.complete(null);
        } else {
            List<String> keyData = new ArrayList<>();
            List<File> fileData = new ArrayList<>();
            fileData.add(file);
            uploadRequest(param, keyData, fileData, callback);
        }
    }
    /**
     * An empty list completes at once with an empty list, because both sizes are already zero.
     */
    public static void uploadFiles(String param,List<File> files, UploadCallback callback) {
        if (files == null) {
            callback.complete(null);
        } else {
            List<String> keyData = new ArrayList<>();
            uploadRequest(param, keyData, files, callback);
        }
    }

    public static void uploadPaths(String param,List<String> filepaths, UploadCallback callback) {
        if (filepaths != null) {
            List<File> files = new ArrayList<>();
            for (String s : filepaths) {
                File file = new File(s);
                // A single missing path ends the whole batch with null before any upload starts.
                if (!file.exists()) {
                    callback.complete(null);
                    return;
                } else {
                    files.add(file);
                }
            }
            uploadFiles(param,files, callback);
        } else {
            callback.complete(null);
        }

    }


    /**
     * keyData also counts progress: its size is the index of the next file to send. Example with
     * three files: after two successes keyData holds two responses, so index is 2 and the third
     * file is sent; its success makes the sizes equal and the list is returned.
     */
    private static void uploadRequest(String param, List<String> keyData, List<File> fileData, UploadCallback callback) {
        if (keyData.size() == fileData.size()) {
            callback.complete(keyData);
        } else {
            //递归 执行
            int index = keyData.size();//第几张
            //创建请求参数
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.get(index));
            MultipartBody.Part body = MultipartBody.Part.createFormData(param, fileData.get(index).getName(), requestFile);

            // The request runs asynchronously, and the next upload starts only inside success, so
            // files are sent strictly one after another.
            Http.http.createApi(PerCenterApi.class).updateAvatar(body).enqueue(new CallBack<String>() {
                @Override
                public void success(String response) {
                    keyData.add(response);
                    uploadRequest(param, keyData, fileData, callback);
                }
                @Override
                public void fail(int code) {
                    // The responses already gathered for earlier files are discarded, and the
                    // caller gets only null.
                    callback.complete(null);
                }
            });
        }
    }


    /**
     *  上传头像
     * @param head
     * @param callback
     */
    public static void uploadHead(String param,String head, UploadCallback callback) {
        // Adds a null check on the path; the exists test here is repeated inside uploadFile.
        if (head == null) {
            callback.complete(null);
        } else {
            File file = new File(head);
            if (!file.exists()) {
                callback.complete(null);
            } else {
                uploadFile(param,file, callback);
            }
        }
    }

    /**
     * 上传回调
     */
    public interface UploadCallback {
        /**
         * 上传结果回调
         * @param keyData 结果
         */
        void complete(List<String> keyData);
    }
}
