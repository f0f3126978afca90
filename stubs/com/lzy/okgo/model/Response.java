package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3's Response: the converted body, or the failure.
 */
public class Response<T> {

    public T body;
    public Throwable exception;
}
