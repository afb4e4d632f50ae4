/*
 * Sends text by SMS or e-mail and opens web pages through Android intents. sendMessageAuto sends
 * SMS directly through SmsManager. sendMessage, the two e-mail methods and OpenBySafari instead
 * hand the content to another app with startActivity. Of these, only OpenBySafari catches an
 * exception from startActivity.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.List;

public class ShareUtil {
    /**
     * 直接发送短信，超过70个字符时拆分为多条发送
     */
    public static void sendMessageAuto(Context context,String phone,String content){
        SmsManager smsManager = SmsManager.getDefault();
        // One empty broadcast PendingIntent serves as the sent notification for every part of the
        // message.
        PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
        // Text of 70 characters or fewer goes out as one message. Longer text is split by
        // divideMessage, and each part is sent separately to the same number.
        if(content.length() > 70) {
            List<String> divideContents = smsManager.divideMessage(content);
            for (String text : divideContents) {
                // Concatenating with "" turns a null phone into the text "null".
                smsManager.sendTextMessage(phone+"", null, text, sentIntent, null);
            }

        } else {
            smsManager.sendTextMessage(phone+"", null, content, sentIntent, null);
        }
    }

    /**
     * 发短信
     */
    public static void sendMessage(Context context,String content){
        // No number follows smsto:, so the messaging app opens with the body filled in and the
        // recipient left for the user to choose.
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body",content);
        context.startActivity(it);

    }

    /**
     * 发邮件
     */
    public static void sendEmail(Context context,String[] attendees,String subject,String content) {
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.setType("plain/text");
        String s=content.toString();
        msg.putExtra(Intent.EXTRA_EMAIL, attendees);
        msg.putExtra(Intent.EXTRA_SUBJECT,subject);
        msg.putExtra(Intent.EXTRA_TEXT, s);
        // Shows a chooser titled "email" so the user picks among apps that accept this intent.
        context.startActivity(Intent.createChooser(msg, "email"));
    }

    /**
     * 指定收件人：
     */
    public static void sendEmailOnlyReciver(Context context,String[] attendees) {
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.setType("plain/text");
        msg.putExtra(Intent.EXTRA_EMAIL, attendees);
        // Only recipients are filled in; subject and body are left for the user.
        context.startActivity(Intent.createChooser(msg, "email"));
    }

    /**
     * 使用浏览器打开网址
     * @param url 网址
     */
    public static void OpenBySafari(String url, Context context) {
        // A null url returns without opening anything.
        if(url==null){
            return;
        }
        if(!(url.startsWith("http"))) {
            url = "http://"+url;
        }
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try{
            context.startActivity(it);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
