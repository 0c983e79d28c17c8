// Stand-in for the Kakao SDK v1 message builder (not served; KakaoTalk is not installed here): build()
// gives the message text, the added parts in order separated by a blank line.
package com.kakao.kakaolink;

import android.text.TextUtils;

import com.kakao.util.KakaoParameterException;

import java.util.ArrayList;
import java.util.List;

public class KakaoTalkLinkMessageBuilder {
    private final List<String> parts = new ArrayList<>();

    KakaoTalkLinkMessageBuilder() {
    }

    public KakaoTalkLinkMessageBuilder addText(String text) throws KakaoParameterException {
        return add(text);
    }

    public KakaoTalkLinkMessageBuilder addAppButton(String text) throws KakaoParameterException {
        return add(text);
    }

    private KakaoTalkLinkMessageBuilder add(String text) throws KakaoParameterException {
        if (TextUtils.isEmpty(text)) throw new KakaoParameterException("empty text");
        parts.add(text);
        return this;
    }

    public String build() throws KakaoParameterException {
        if (parts.isEmpty()) throw new KakaoParameterException("empty message");
        return TextUtils.join("\n\n", parts);
    }
}
