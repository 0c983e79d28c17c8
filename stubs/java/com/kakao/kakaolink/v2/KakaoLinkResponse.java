// Stand-in for the Kakao SDK KakaoLink v2 response (not served; KakaoTalk is not installed here).
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
