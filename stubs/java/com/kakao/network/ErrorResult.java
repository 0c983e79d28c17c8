// Stand-in for the Kakao SDK ErrorResult (not served): why a send failed.
package com.kakao.network;

public class ErrorResult {
    private final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    public String getErrorMessage() {
        return exception.getMessage();
    }

    @Override
    public String toString() {
        return "ErrorResult{exception=" + exception + "}";
    }
}
