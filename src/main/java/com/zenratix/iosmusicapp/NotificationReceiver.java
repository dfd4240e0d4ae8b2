/*
 * Turns notification button broadcasts and the audio-becoming-noisy broadcast into an intent that
 * starts MusicService with an ActionName extra, which onStartCommand then carries out.
 */
package com.zenratix.iosmusicapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String actionName = intent.getAction();
        Intent serviceIntent = new Intent(context, MusicService.class);
        // Headphones unplugged: pause only if something is playing. Otherwise the service is still
        // started with no extra, which it ignores.
        if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(actionName)){
            if(MusicService.mediaPlayer!=null && MusicService.isPlaying){
                serviceIntent.putExtra("ActionName","pause");
            }
            context.startService(serviceIntent);
        }
        // The noisy action matches no case below and returns at default, so the service is started
        // only once.
        if(actionName!=null){
            switch (actionName){
                case "actionPlay":
                    // The play button toggles from the current state. With no player no extra is
                    // added, and the service is started with nothing to do.
                    if(MusicService.mediaPlayer!=null){
                        if (!MusicService.isPlaying) {
                            serviceIntent.putExtra("ActionName","play");
                        }else{
                            serviceIntent.putExtra("ActionName","pause");
                        }
                    }
                    break;

                case "actionPrevious":
                    serviceIntent.putExtra("ActionName","previous");
                    break;

                case "actionNext":
                    serviceIntent.putExtra("ActionName","next");
                    break;

                case "actionClose":
                    serviceIntent.putExtra("ActionName","close");
                    break;

                default:
                    return;
            }
            context.startService(serviceIntent);
        }

    }
}
