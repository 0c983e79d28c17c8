// Stand-in for the Kakao SDK message template TextTemplate (not served): a text message with a link and
// a button title. getMessage() is the text as sent: the text, then "button title: link" (mobile web link
// first, else web link).
package com.kakao.message.template;

public class TextTemplate {
    private final String text;
    private final LinkObject link;
    private final String buttonTitle;

    private TextTemplate(Builder builder) {
        text = builder.text;
        link = builder.link;
        buttonTitle = builder.buttonTitle;
    }

    public String getMessage() {
        String url = link == null ? null : link.getMobileWebUrl() != null ? link.getMobileWebUrl() : link.getWebUrl();
        if (url == null) return text;
        return text + "\n\n" + (buttonTitle == null ? url : buttonTitle + ": " + url);
    }

    public static Builder newBuilder(String text, LinkObject link) {
        return new Builder(text, link);
    }

    public static class Builder {
        private final String text;
        private final LinkObject link;
        private String buttonTitle;

        Builder(String text, LinkObject link) {
            this.text = text;
            this.link = link;
        }

        public Builder setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public TextTemplate build() {
            return new TextTemplate(this);
        }
    }
}
