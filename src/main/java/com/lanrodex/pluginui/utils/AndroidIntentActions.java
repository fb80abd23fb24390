package com.lanrodex.pluginui.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.lanrodex.pluginlib.entity.UriData;

public class AndroidIntentActions {

    /**
     * Fills a mail intent from a mailto UriData built by createMailData. The keys it reads are the
     * Intent extra names used there.
     */
    public static void provideEmailIntentData(UriData data, Intent intent) {
        // The type is set before the null check, so a null data still leaves a typed intent.
        intent.setType("message/rfc822");

        if (data == null) {
            return;
        }

        // extract the Email address
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{data.getAuthority()});

        // set the subject for the email if it exists
        Object subject = data.getQueryParam(Intent.EXTRA_SUBJECT);
        // instanceof is already false for null, and values that are not strings are skipped.
        if (subject != null && subject instanceof String) {
            intent.putExtra(Intent.EXTRA_SUBJECT, String.valueOf(subject));
        }

        // set the text for the email if it exists
        Object text = data.getQueryParam(Intent.EXTRA_TEXT);
        if (text != null && text instanceof String) {
            intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(text));
        }
    }

    /**
     * An empty or null recipient returns a UriData with no scheme, authority or params.
     */
    public static UriData createMailData(String to, String subjectText, String messageText) {
        UriData uriData = new UriData();
        if (!TextUtils.isEmpty(to)) {
            uriData.setScheme("mailto");

            uriData.setAuthority(to);
            // Both params are always added for a recipient, with null or empty text stored as "".
            uriData.addQueryParam(Intent.EXTRA_SUBJECT,
                    //set to empty if subjectText is null
                    TextUtils.isEmpty(subjectText) ? "" : subjectText);

            uriData.addQueryParam(Intent.EXTRA_TEXT,
                    //set to empty if messageText is null
                    TextUtils.isEmpty(messageText) ? "" : messageText);
        }

        return uriData;
    }
}
