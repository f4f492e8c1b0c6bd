/*
 * Carries a call's outcome in four nullable fields, set one by one. FunctionsUtil.responseOK fills
 * code 200 and the message; responseError fills 500 and, when given an exception, its message and
 * stack trace.
 */
package co.com.draritix.common.api.model;

/**
 * Response body of an API call: the HTTP status code, the message for the user and, on errors,
 * the exception's own message and stack trace.
 */
public class ApiRequestResponse {

    Integer code;

    String message;

    String systemMessage;

    /**
     * Full trace text, starting with the exception's own class and message line; null when no
     * exception is given.
     */
    String stackTrace;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSystemMessage() {
        return this.systemMessage;
    }

    public String getStackTrace() {
        return this.stackTrace;
    }

    public void setCode(final Integer code) {
        this.code = code;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setSystemMessage(final String systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setStackTrace(final String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
