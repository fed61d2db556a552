/*
 * Defines string constants used as error codes. They cover HTTP transport and result handling, bad
 * input parameters, local database query, insert, update and delete, initialization, and file
 * opening and download.
 */
package c2.mobile.im.core.exception;

/**
 * <b>功能名称：错误代码</b><br>
 */
public interface IMErrorCode {

    /**
     * These are plain Strings, so compare a received code with equals rather than ==, because a
     * code built at runtime need not be the same instance.
     */
    String HTTP_ERROR = "http_error";

    String EMPTY_BODY_CODE = "http_empty_body";

    String EMPTY_DATA_CODE = "http_empty_data";

    String HTTP_UNKNOWN_ERR = "http_unknow_error";

    String HTTP_PARSE_ERR = "http_parse_error";

    String HTTP_EXCEPTION_ERR = "http_exception_error";

    String HTTP_NETWORK_ERR = "http_network_error";

    String HTTP_NO_MATCH = "http_date_no_match";

    String HTTP_NO_EXPECT = "http_result_no_expect";

    String HTTP_SSL_ERR = "http_ssl_error";

    String HTTP_TIMEOUT_ERR = "http_timeout_error";

    String HTTP_RESULT_ERR = "http_result_error";
    /**
     * 开发人员引入的错误，针对所有方法，只要有传变量的的情况，均可返回该异常
     */
    String ENTER_PARAM_ERR = "enter_param_error";

    String DB_QUERY_ERR = "db_search_error";

    String DB_INSERT_ERR = "db_insert_error";

    String DB_UPDATE_ERR = "db_update_error";

    String DB_DELETER_ERR = "db_del_error";

    String NOT_INIT = "db_not_init";

    String FILE_OPEN_ERR = "file_open_fail";

    String HTTP_DOWNLOAD_ERR = "http_download_error";
}
