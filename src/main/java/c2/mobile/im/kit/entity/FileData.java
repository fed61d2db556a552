/*
 * Result of a download. A success carries a FileDetail and a fixed message, while a failure
 * carries a caller-given code and message and has null data. isSuccess compares the code with
 * DOWN_SUCCESS, so a failure built with code "success" also counts as a success.
 */
package c2.mobile.im.kit.entity;

public class FileData {
    public static final String DOWN_SUCCESS = "success";

    private String code;
    private String message;
    private FileDetail data;

    private FileData(){

    }

    public FileData(String code,String msg){
        this.code = code;
        this.message = msg;
        this.data = null;
    }

    public FileData(FileDetail data){
        this.code = DOWN_SUCCESS;
        this.message = "下载成功";
        this.data = data;
    }


    public boolean isSuccess(){
        return DOWN_SUCCESS.equals(code);
    }

    public String getMessage() {
        return message;
    }

    public FileDetail getData() {
        return data;
    }
}
