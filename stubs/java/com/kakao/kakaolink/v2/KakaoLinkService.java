// Stand-in for the Kakao SDK KakaoLink v2 service (not served). KakaoTalk is not installed here, so the
// message built from the template goes out as the Android share sheet would take it: an ACTION_SEND text
// intent through context.startActivity. The callback hears success once the intent was started, failure
// otherwise.
package com.kakao.kakaolink.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, TextTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, template.getMessage()).setType("text/plain");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            callback.onFailure(new ErrorResult(e));
            return;
        }
        callback.onSuccess(new KakaoLinkResponse());
    }
}
