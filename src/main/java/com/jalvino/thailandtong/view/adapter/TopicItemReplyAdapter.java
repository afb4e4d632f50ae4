/*
 * Shows a list of voice replies, each with an avatar, an audio bar sized by clip length and a like
 * button, and drives playback and like state from the item beans. Binding reads each Reply_list
 * bean, and clicks change that bean's isPlaying or upvote fields in place before asking the audio
 * player or ImpressionManager to act. Starting one row clears the playing flag on every other row
 * and rebinds the list, so at most one row is marked playing. The adapter subscribes to the
 * default EventBus, so pause and end events from the player stop the animation on the ImageView
 * last passed to startAnimation.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;
import com.bratetra.basecomponet.audioPlayer.audio.AudioPlayManager;
import com.bratetra.basecomponet.common.base.MyUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*我的话题内数据展示*/
public class TopicItemReplyAdapter extends RecyclerView.Adapter<TopicItemReplyAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced rather than copied by setTopic_list, and may become null, which getItemCount treats
     * as an empty list.
     */
    private List<Topic.Result.Items.Reply_list> topic_list = new ArrayList<>();

    /*点赞请求*/
    private ImpressionManager mImpressionManager;

    /*语音播放相关属性*/
    private ImageView imageView;

    int oldid = 0;

    /*随列表窗口的显示与移除注册或注销事件*/
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Fires when the RecyclerView joins a window, so events resume once it is shown again.
            setRegistered(true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            setRegistered(false);
        }
    };

    /**
     * Registers or unregisters this adapter with the default EventBus. The isRegistered checks
     * mean a repeated call with the same flag does nothing. This matters because the constructor,
     * onAttachedToRecyclerView and the window listener can all ask for registration.
     */
    private void setRegistered(boolean register) {
        EventBus bus = EventBus.getDefault();
        if (register && !bus.isRegistered(this)) {
            bus.register(this);
        } else if (!register && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    public TopicItemReplyAdapter(Context context) {
        // Registration starts at construction, before any RecyclerView attachment, and later
        // setRegistered(true) calls find it already registered and skip.
        EventBus.getDefault().register(this);
        this.context = context;
    }

    public List<Topic.Result.Items.Reply_list> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<Topic.Result.Items.Reply_list> topic_list) {
        // Keeps the caller's list object itself, so later edits made by either side are shared.
        this.topic_list = topic_list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topic_list == null ? 0 : topic_list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Listens to the RecyclerView's window attach state, so registration also follows the view
        // being shown and removed, not only adapter attachment.
        recyclerView.addOnAttachStateChangeListener(attachListener);
        setRegistered(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Unregisters so that a detached adapter no longer receives AudioEvent callbacks.
        setRegistered(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.topic_reply_item, parent, false);
        // A new manager is made for every created holder and replaces the field, so every like
        // click calls whichever manager was made last.
        mImpressionManager = new ImpressionManager(context);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Topic.Result.Items.Reply_list topic_bean = topic_list.get(position);

        /*加载话题对象*/
        ImageLoader.getInstance().displayImage(topic_bean.getHeaderimg(), holder.imgHead, DisplayImageOption.getCircleImageOptions());

        // Duration is shown with a trailing apostrophe, so 12 becomes 12'.
        holder.tv_time.setText(topic_bean.getAudio_time() + "'");

        holder.tvDzs.setText(topic_bean.getUpvote_cnt() + "");

        /*加载是否已经点赞*/
        if (topic_bean.getIs_upvote() == 0) {
            // An is_upvote of 0 means not liked and shows the grey count with the plain icon,
            // while any other value shows the liked colour and icon.
            holder.tvDzs.setTextColor(context.getResources().getColor(R.color.text_color_95));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.dianzan01);
            holder.iv_dianzan.setBackground(drawable);
        } else {
            holder.tvDzs.setTextColor(context.getResources().getColor(R.color.text_wheel_checked));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.dianzan22);
            holder.iv_dianzan.setBackground(drawable);
        }

        //加载播放中
        if (topic_bean.isPlaying()) {
            // Rows are recycled, so the animation is set or cleared on every bind to match the
            // bean's playing flag.
            startAnimation(holder.iv_audio);
        } else {
            stopAnimation(holder.iv_audio);
        }

        ViewGroup.LayoutParams lp = holder.layout_audio.getLayoutParams();
        // The bar width grows with the clip length, as computed in width.
        lp.width = width(topic_bean.getAudio_time());
        holder.layout_audio.setLayoutParams(lp);
        // Captures the bind-time position, and playHelp reads the bean at that index when the bar
        // is clicked.
        holder.layout_audio.setOnClickListener(v -> playHelp(position, holder.iv_audio));
        /*加载点赞事件*/
        holder.iv_dianzan.setOnClickListener(v -> {
            // Liking needs a logged-in user, so otherwise a toast is shown and LoginActivity is
            // started. The cast requires context to be an Activity.
            if (!SmuserManager.isLogin()) {
                ToastUtil.showLongToast((Activity) context, R.string.please_login_first);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            int tagCnt = 0;
            // Toggles the state locally first. A like adds one to the count and plays the like
            // animation. An unlike plays the cancel animation and subtracts one only when the
            // count is above zero, so the count never goes negative.
            if (topic_list.get(position).getIs_upvote() == 0) {
                holder.tvDzs.setTextColor(context.getResources().getColor(R.color.text_wheel_checked));
                holder.iv_dianzan.setBackgroundResource(R.drawable.animation_dianzan);
                // The background set from animation_dianzan is read back as an AnimationDrawable
                // in order to start it, so the resource must be an animation-list.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_dianzan.getBackground();
                animationDrawable.start();
                topic_list.get(position).setUpvote_cnt(topic_list.get(position).getUpvote_cnt() + 1);
                tagCnt = topic_list.get(position).getUpvote_cnt();
                holder.tvDzs.setText(tagCnt + "");
                topic_list.get(position).setIs_upvote(1);
            } else {
                holder.tvDzs.setTextColor(context.getResources().getColor(R.color.text_color_95));
                holder.iv_dianzan.setBackgroundResource(R.drawable.animation_canceldianzan);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_dianzan.getBackground();
                animationDrawable.start();
                topic_list.get(position).setIs_upvote(0);
                if (topic_bean.getUpvote_cnt() > 0) {
                    topic_list.get(position).setUpvote_cnt(topic_list.get(position).getUpvote_cnt() - 1);
                    tagCnt = topic_list.get(position).getUpvote_cnt();
                    holder.tvDzs.setText(tagCnt + "");
                }
            }
            // The same request is sent with the reply id for both a like and an unlike, after the
            // displayed state has already changed.
            mImpressionManager.setLikes(topic_bean.getId());
        });

        // The last row gets 60dp of bottom padding instead of 10dp. The id check compares this
        // bean with the list's last element, which is the same bean when position is the last
        // index.
        if (position == getItemCount() - 1 && topic_bean.getId().equals(topic_list.get(getItemCount() - 1).getId())) {
            holder.ctl_parent.setPadding((int) MyUtils.dp2px(context, 15f), (int) MyUtils.dp2px(context, 10), (int) MyUtils.dp2px(context, 19), (int) MyUtils.dp2px(context, 60));
        } else {
            holder.ctl_parent.setPadding((int) MyUtils.dp2px(context, 15f), (int) MyUtils.dp2px(context, 10), (int) MyUtils.dp2px(context, 19), (int) MyUtils.dp2px(context, 10));
        }
    }


    private int width(int time) {
        int baseCard = 50;
        // Adds a base of 50dp to 2dp per second and converts the result to pixels, so a 10-second
        // clip gives 70dp.
        int width = (int) MyUtils.dp2px(context, baseCard + 2 * time);//含义：每1秒增加2dp
        return width;
    }


    /*播放语音*/
    private void playHelp(int position, ImageView imageView) {

        // Integer.parseInt on the reply id below throws NumberFormatException if the id is not
        // numeric.
        Topic.Result.Items.Reply_list replyBean = topic_list.get(position);

        if (replyBean.isPlaying()) {
            // Stopping clears only this bean's flag and animation and leaves other rows untouched,
            // so no rebind is needed.
            topic_list.get(position).setPlaying(false);
            stopAnimation(imageView);
            stopAudio(Integer.parseInt(replyBean.getId()), replyBean.getAudio_url());
        } else {
            // dataChange marks this row as the only playing one. notifyDataSetChanged then rebinds
            // every row, which stops the animations on the others and restarts it on this one.
            dataChange(position);
            startAnimation(imageView);
            playAudio(Integer.parseInt(replyBean.getId()), replyBean.getAudio_url());
            notifyDataSetChanged();
        }
    }

    /**
     * Sets isPlaying to true for the given index and false for every other index, so position 2 in
     * a list of 4 leaves only index 2 playing.
     */
    private void dataChange(int position) {
        for (int i = 0; i < topic_list.size(); i++) {
            if (position == i) {
                topic_list.get(i).setPlaying(true);
            } else {
                topic_list.get(i).setPlaying(false);
            }
        }
    }

    public void playAudio(int audio_id, String audio_url) {
        // Sends a play command with the fixed arguments shown plus the reply's id and URL, and
        // stopAudio sends the same arguments except for the command string.
        com.jalvino.thailandtong.presenter.audio.AudioPlayManager.play((Activity) context, "play", 5, 5, 5, -100,
                audio_id, "", "", "", "", audio_url, AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
        // The background thread polls every 50 ms until AudioService reports a media player and
        // then ends, while an interrupt ends the wait with a stack trace.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // 等待播放器创建完成
                    while (true) {
                        if (AudioService.getmMediaPlayer() != null) {
                            break;
                        }
                        sleep(50);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public void stopAudio(int audio_id, String audio_url) {
        com.jalvino.thailandtong.presenter.audio.AudioPlayManager.play((Activity) context, "stop", 5, 5, 5, -100,
                audio_id, "", "", "", "", audio_url, AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
    }

    /*开始动画*/
    public void startAnimation(ImageView imageView) {
        // Remembers this view as the one to stop when a pause or end event arrives. Each call
        // replaces it, including calls made while rebinding.
        this.imageView = imageView;
        imageView.setImageResource(R.drawable.audio_anim_drawable);
        // audio_anim_drawable must be an animation-list for this cast to succeed.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    /*停止动画*/
    public void stopAnimation(ImageView imageView) {
        // The view is null when no animation has been started yet, because the event handler
        // passes the remembered view.
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable && drawable != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (drawable != null)
                animationDrawable.stop();
        }
        // Whatever was showing before, the view ends on the static audio_gif3 image.
        imageView.setImageResource(R.mipmap.audio_gif3);
        imageView.postInvalidate();
    }

    /**
     * EventBus calls this on the main thread for each AudioEvent. Pause and end both stop the
     * remembered view's animation, while other codes are only logged. Only the view changes here,
     * and the beans keep their isPlaying flags.
     */
    public void onEventMainThread(AudioEvent event) {
        int code = event.getCode();
        Log.e("lu", "getCode====" + code);
        if (code == AudioEvent.PLAY_PAUSE) {
            stopAnimation(imageView);
        } else if (code == AudioEvent.PLAY_END) {
            stopAnimation(imageView);
        }
    }


    /**
     * Holds the row's child views, which are looked up once per inflated item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View     view;
        //头像
        ImageView      imgHead;
        //点赞数量
        TextView       tvDzs;

        /*语音有关*/
        ImageView      iv_audio;
        TextView       tv_time;
        LinearLayout   layout_audio;

        //点赞
        ImageView      iv_dianzan;

        ConstraintLayout ctl_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            iv_dianzan = (ImageView) view.findViewById(R.id.iv_dianzan);
            imgHead = (ImageView) view.findViewById(R.id.imgHead);
            iv_audio = (ImageView) view.findViewById(R.id.iv_audio);
            ctl_parent = (ConstraintLayout) view.findViewById(R.id.ctl_parent);

            tvDzs = (TextView) view.findViewById(R.id.tvDzs);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            layout_audio = (LinearLayout) view.findViewById(R.id.layout_audio);
        }
    }

}
