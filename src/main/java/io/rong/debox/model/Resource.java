/*
 * Built only through success, which sets code 0, and error, which takes a code and may still carry
 * data; the constructor is private and all fields are public and final.
 */
package io.rong.debox.model;

/**
 * The result of an IM call for LiveData observers: its status, the data and, on error, the error code.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final int code;

    private Resource(Status status, T data, int code) {
        this.status = status;
        this.data = data;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0);
    }

    public static <T> Resource<T> error(int code, T data) {
        return new Resource<>(Status.ERROR, data, code);
    }
}
