/*
 * Starts one shake on a CShakeView unless the view is busy. While the result panel is gone, it
 * runs a full shake; otherwise it runs a targeted shake that first animates the part chosen by the
 * shake type. In both cases the hint is hidden and a sound plays at the current media volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2766255.view.CShakeView;

public class ShakeAnimator
{
    public final CShakeView shakeView;

    public ShakeAnimator(CShakeView cShakeView)
    {
        shakeView = cShakeView;
    }

    public void shake()
    {
        if (!CShakeView.isBusy(shakeView))
        {
            if (CShakeView.getResultPanel(shakeView).getVisibility() == View.GONE)
            {
                shakeView.startShake();
            }
            else
            {
                // Types 11, 12, 18 and 19 each animate their own view with the shared shake
                // animation. Other types skip the animation but still reach startTargetShake.
                switch (CShakeView.getShakeType(shakeView))
                {
                    case 11:
                        CShakeView.getLeftRightShakeView(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                        break;
                    case 12:
                        CShakeView.getHeadShakeView(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                        break;
                    case 18:
                        CShakeView.getLeftHandShakeView(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                        break;
                    case 19:
                        CShakeView.getRightHandShakeView(shakeView).startAnimation(CShakeView.getShakeAnimation(shakeView));
                        break;
                    default:
                        break;
                }
                shakeView.startTargetShake();
            }

            // INVISIBLE keeps the hint's space in the layout, unlike GONE.
            CShakeView.getHintView(shakeView).setVisibility(View.INVISIBLE);

            // play the shake sound at the current media volume
            SoundEffects sound = CShakeView.getSoundEffects(shakeView);
            // The float cast on the first operand makes this a float division: a volume of 7 out
            // of 15 gives about 0.47, where integer division would give 0.
            float volume = (float) sound.audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC) / sound.audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Both channels get the same volume; priority is 1, loop 0 plays the sound once, and
            // rate 1.0 is normal speed.
            sound.soundPool.play(
                    sound.soundIds.get(1),
                    volume, volume, 1, 0, 1.0F);

        }
    }
}
