/*
 * String error codes shared as constants; as interface fields, each one is implicitly public,
 * static and final.
 */
package c2.mobile.msg.exception;

/**
 * @数据说明:C2MsgCore发生错误时统一定义的错误码
 * @功能描述:统一定义错误码
 */
public interface IMErrorCode {
    String PUSH_REGISTER_ERR = "push_register_err";
    String NO_SUPPORT_PUSH = "no_support_push";
    String HTTP_EXCEPTION_ERR = "http_exception_err";
    String HTTP_RESULT_ERR = "http_result_err";
    String HTTP_NO_EXPECT = "http_result_no_expect";
    String EMPTY_DATA_CODE = "http_empty_data";
}
