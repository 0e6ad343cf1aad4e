/*
 * Plays short alert sounds for order and artisan events and posts matching refresh events on the
 * shared EventManager bus. The singleton, built on the first getInstance call, loads eight raw
 * clips into one SoundPool and keeps their sample ids in static fields. sendOrderActionEvent and
 * play map action strings to those ids, and setSound plays the chosen clip on the ring stream.
 * Clips load asynchronously, so a sound requested right after construction may not be ready yet.
 */
package com.quavora.artisan.manager;

import com.quavora.artisan.R;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;

/**
 * 工单行为管理及提示音播放
 */
public class OrderManager {

    public static volatile OrderManager instance;

    /**
     * These hold the sample ids returned by SoundPool.load. Because they are static, they are
     * overwritten whenever another OrderManager is constructed through the public constructor.
     */
    public static int sSoundNewOrderOld,
            sSoundNew,
            sSoundHelpCustomerPraiseAward,
            sSoundReissuePartsSigned,
            sSoundProductReceiveNotice,
            sSoundContactTimeout,
            sSoundSigninTimeout,
            sSoundAppointTimeOut;

    public Context context;

    public AudioManager audioManager;


    public SoundPool soundPool;

    public OrderManager(Context context) {
        this.context = context;
        // The pool allows at most one active stream, using the ring stream type.
        soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
        // Each load returns a sample id at once, while decoding finishes in the background.
        sSoundNew = soundPool.load(context.getApplicationContext(), R.raw.sound_new_order, 1);
        sSoundNewOrderOld = soundPool.load(context.getApplicationContext(), R.raw.sound_new_order_old, 1);
        sSoundContactTimeout = soundPool.load(context.getApplicationContext(), R.raw.sound_contact_timeout, 1);
        sSoundSigninTimeout = soundPool.load(context.getApplicationContext(), R.raw.sound_signin_timeout, 1);
        sSoundAppointTimeOut = soundPool.load(context.getApplicationContext(), R.raw.sound_appoint_timeout, 1);
        sSoundHelpCustomerPraiseAward = soundPool.load(context.getApplicationContext(), R.raw.sound_help_customer_praise_award, 1);
        sSoundReissuePartsSigned = soundPool.load(context.getApplicationContext(), R.raw.sound_reissue_parts_signed, 1);
        sSoundProductReceiveNotice = soundPool.load(context.getApplicationContext(), R.raw.sound_product_receive_notice, 1);
    }

    /**
     * The first caller's context is kept for the life of the singleton, and later calls ignore
     * their argument.
     */
    public static OrderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderManager.class) {
                if (instance == null) {
                    instance = new OrderManager(context);
                }
            }
        }
        return instance;
    }


    public void sendOrderActionEvent(String action) {
        // Only three actions play a sound here. Every action, including unknown ones, still posts
        // RefreshOrder below.
        if ("NEW_ORDER_REFRESH".equals(action)) {//消息类
            setSound(sSoundNewOrderOld);
        } else if ("WAITING_COMMUNICATE_TIME_OUT".equals(action)) {//消息类
            setSound(sSoundContactTimeout);
        } else if ("WAITING_SERVE_TIME_OUT".equals(action)) {//消息类
            setSound(sSoundSigninTimeout);
        }

        EventManager.getInstance().post(new EventConsts.RefreshOrder());

        // CUSTOMER_PAY_SUCCESS plays nothing, but it posts a second event after RefreshOrder.
        if ("CUSTOMER_PAY_SUCCESS".equals(action)) {
            EventManager.getInstance().post(new EventConsts.CustomerPaySuccessEvent());
        }
    }

    public void sendArtisanActionEvent(String action) {
        if ("MODIFY_ARTISAN_POSITION_TYPE".equals(action)) {
            EventManager.getInstance().post(new EventConsts.UserProfileChanged());
        }
    }


    /**
     * A switch on a String throws NullPointerException when action is null, and unmatched actions
     * play nothing. Note that NEW_ORDER_NOTICE uses the old new-order clip, while
     * NEW_ORDER_NOTICE_REWARD_PUNISH uses sSoundNew.
     */
    public void play(String action) {
        switch (action) {
            case "NEW_ORDER_NOTICE":
                setSound(sSoundNewOrderOld);
                break;
            case "NEW_ORDER_NOTICE_REWARD_PUNISH":
                setSound(sSoundNew);
                break;
            case "WAITING_SERVE_TIME_OUT":
                setSound(sSoundSigninTimeout);
                break;
            case "APPOINTMENT_TIME_OUT_REMAIN":
                setSound(sSoundAppointTimeOut);
                break;
            case "HELP_CUSTOMER_PRAISE_AWARD":
                setSound(sSoundHelpCustomerPraiseAward);
                break;
            case "REISSUE_PARTS_NOTICE":
                setSound(sSoundReissuePartsSigned);
                break;
            case "PRODUCT_RECEIVE_NOTICE":
                setSound(sSoundProductReceiveNotice);
                break;
            default:
                break;
        }
    }

    /**
     * The method is synchronized, so the lazy AudioManager lookup and the playback run one caller
     * at a time.
     */
    public synchronized void setSound(int soundId) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // The current ring volume is written back unchanged with FLAG_REMOVE_SOUND_AND_VIBRATE, so
        // the level stays the same. The clip then plays at pool volume 1.0 on both channels, with
        // priority 1, no loop and normal rate.
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        audioManager.setStreamVolume(AudioManager.STREAM_RING, curVolume,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        //播放声音
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

}
