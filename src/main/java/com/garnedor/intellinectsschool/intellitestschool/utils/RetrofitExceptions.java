package com.garnedor.intellinectsschool.intellitestschool.utils;

/**
 * The state of one server call as the repositories post it to LiveData: loading, success with the
 * body, an HTTP error with its status code, or an error (no response) with its message.
 */
public class RetrofitExceptions<T> {

    public enum Status { SUCCESS, ERROR, LOADING, HTTP_ERROR }

    private final Status status;
    private final T data;
    private final String message;
    private final Integer statusCode;

    private RetrofitExceptions(Status status, T data, String message, Integer statusCode) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.statusCode = statusCode;
    }

    public static <T> RetrofitExceptions<T> loading(T data) {
        return new RetrofitExceptions<>(Status.LOADING, data, null, null);
    }

    public static <T> RetrofitExceptions<T> success(T data) {
        return new RetrofitExceptions<>(Status.SUCCESS, data, null, null);
    }

    public static <T> RetrofitExceptions<T> error(String message, T data) {
        return new RetrofitExceptions<>(Status.ERROR, data, message, null);
    }

    public static <T> RetrofitExceptions<T> httpError(String message, int statusCode) {
        return new RetrofitExceptions<>(Status.HTTP_ERROR, null, message, statusCode);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
