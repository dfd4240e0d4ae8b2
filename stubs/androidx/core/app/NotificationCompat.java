// Stand-in for androidx's NotificationCompat: its Builder builds a real android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class NotificationCompat {
    /**
     * Collects a notification's parts and builds it with the platform builder: icon and flags come
     * from mNotification, as in the real builder, the actions keep their PendingIntents and a
     * style applies itself. No channel is set: the app creates none and targets an SDK before
     * channels.
     */
    public static class Builder {
        private final Context context;
        public final Notification mNotification = new Notification();
        public final ArrayList<Action> mActions = new ArrayList<>();
        public boolean mShowWhen = true;
        public PendingIntent mContentIntent;
        public Style mStyle;
        public int mPriority;
        public int mVisibility;
        private CharSequence title, text;
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            mActions.add(new Action(icon, title, intent));
            return this;
        }

        public Builder addAction(Action action) {
            mActions.add(action);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            mShowWhen = show;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mContentIntent = intent;
            return this;
        }

        public Builder setStyle(Style style) {
            if (mStyle != style) {
                mStyle = style;
                style.setBuilder(this);
            }
            return this;
        }

        public Builder setPriority(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
            return this;
        }

        public Builder setVisibility(int visibility) {
            mVisibility = visibility;
            return this;
        }

        public void setFlag(int mask, boolean value) {
            mNotification.flags = value ? mNotification.flags | mask : mNotification.flags & ~mask;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context).setSmallIcon(mNotification.icon)
                    .setLargeIcon(largeIcon).setContentTitle(title).setContentText(text).setShowWhen(mShowWhen)
                    .setContentIntent(mContentIntent).setPriority(mPriority).setVisibility(mVisibility);
            for (Action action : mActions) {
                builder.addAction(new Notification.Action.Builder(action.icon, action.title, action.actionIntent).build());
            }
            if (mStyle != null) mStyle.apply(builder);
            Notification built = builder.build();
            built.flags |= mNotification.flags;
            return built;
        }
    }

    /* An action's icon, title and the PendingIntent its button sends. */
    public static class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent actionIntent;

        public Action(int icon, CharSequence title, PendingIntent actionIntent) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = actionIntent;
        }
    }

    /* A style: the builder has it apply itself to the platform builder when it builds. */
    public abstract static class Style {
        protected Builder mBuilder;

        /* Links this style to the builder. */
        public void setBuilder(Builder builder) {
            if (mBuilder != builder) {
                mBuilder = builder;
                if (builder != null) builder.setStyle(this);
            }
        }

        protected abstract void apply(Notification.Builder builder);
    }
}
