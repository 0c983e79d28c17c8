// Stand-in for the Kakao SDK v1 (com.kakao.sdk, not served; KakaoTalk is not installed here): the error
// for a message that can't be built.
package com.kakao.util;

public class KakaoParameterException extends Exception {
    public KakaoParameterException(String message) {
        super(message);
    }
}
