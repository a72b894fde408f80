/*
 * Fills the person detail header and tag list from a loaded model, setting each widget's text,
 * visibility, style and click listener. It reaches every widget through the view's static
 * accessors, so it has to run on the thread that owns those views. The header's basic info decides
 * whether the profile section and its two action buttons are filled at all. The tag section is
 * handled separately and shows or hides the list and the more-tags button. Each click listener is
 * given this runnable together with the item it belongs to.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.PersonDetailPageView;

public final class PersonDetailUpdateRunnable implements Runnable {
    /**
     * Package-visible; the click listeners built below are handed this runnable.
     */
    final BaseActivity activity;
    private PersonDetailModel model;
    private PersonDetailPageView view;

    public PersonDetailUpdateRunnable(PersonDetailPageView view, PersonDetailModel model,BaseActivity activity) {
    	this.view=view;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null model leaves every widget as it was.
        if (model != null) {

            PersonBasicInfo bs = model.header.basicInfo;
            // Without basic info, the whole profile section is hidden and neither action button is
            // touched.
            if (bs != null) {
            	PersonDetailPageView.getProfileLayout(view).setVisibility(View.VISIBLE);
                if (bs != null) {

                    // Each text field follows the same rule: an empty string hides its widget, and
                    // any other value shows the widget and sets its text.
                    if (!bs.avatarUrl.equals("")) {
                    	PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // The avatar size is 64 dp converted to pixels and serves as both width
                        // and height, in the image URL and as the loader's target size.
                        int size = DensityUtil.dipToPx(activity, 64.0f);
                        PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity,bs.avatarUrl, size, size),
                        		PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, size, size,null,0);
                    } else {
                    	 PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }

                    if (!bs.name.equals("")) {
                    	 PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                    	 PersonDetailPageView.getNameView(view).setText(bs.name);
                    } else {
                    	 PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }

                    // There are only two backgrounds: any value other than male gets the female
                    // one.
                    if (bs.isMale) {
                    	 PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.gender_male);
                    } else {
                    	 PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.gender_female);
                    }

                    if (!bs.subtitle.equals("")) {
                    	 PersonDetailPageView.getSubtitleView(view).setVisibility(View.VISIBLE);
                    	 PersonDetailPageView.getSubtitleView(view).setText(bs.subtitle);
                    } else {
                    	 PersonDetailPageView.getSubtitleView(view).setVisibility(View.GONE);
                    }

                    if (!bs.intro.equals("")) {
                    	 PersonDetailPageView.getIntroView(view).setVisibility(View.VISIBLE);
                    	 PersonDetailPageView.getIntroView(view).setText(bs.intro);
                    } else {
                    	 PersonDetailPageView.getIntroView(view).setVisibility(View.GONE);
                    }
                    // Each of the three stat blocks gets a third of the screen width less 10
                    // pixels; for example, 1080 / 3 - 10 = 350.
                    PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Appending an empty string turns the count into text before it is set.
                    PersonDetailPageView.getFirstCountView(view).setText(bs.firstStat.count + "");
                    PersonDetailPageView.getFirstLabelView(view).setText(bs.firstStat.label);
                    PersonDetailPageView.getSecondCountView(view).setText(bs.secondStat.count + "");
                    PersonDetailPageView.getSecondLabelView(view).setText(bs.secondStat.label);
                    PersonDetailPageView.getThirdCountView(view).setText(bs.thirdStat.count + "");
                    PersonDetailPageView.getThirdLabelView(view).setText(bs.thirdStat.label);
                    // Each stat block gets its own listener, built from this runnable and the same
                    // basic info.
                    PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new PersonFirstStatClickListener(this,bs));
                    PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new PersonSecondStatClickListener(this,bs));
                    PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new PersonThirdStatClickListener(this,bs));
                }

                PersonActionButton primary = model.header.primaryAction;

                if (primary != null) {
                	PersonDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);
                	PersonDetailPageView.getPrimaryButton(view).setText(primary.text);
                    // Active and inactive buttons differ only in background and text colour; the
                    // click listener is attached in both cases.
                    if (primary.active) {
                    	PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.button_active);
                    	PersonDetailPageView.getPrimaryButton(view).setTextColor(Color.WHITE);
                    } else {
                    	PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.button_inactive);
                    	PersonDetailPageView.getPrimaryButton(view).setTextColor(view.getResources().getColor(R.color.button_inactive_text));
                    }
                    PersonDetailPageView.getPrimaryButton(view).setOnClickListener(new PersonPrimaryActionClickListener(this,primary));
                } else {
                	PersonDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                }
                
                PersonActionButton secondary=model.header.secondaryAction;

                if (secondary != null) {
                	PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                    // An inactive secondary button is shown but disabled, and its text and
                    // listener are left unchanged.
                    if (secondary.active) {
                    	PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
                    	PersonDetailPageView.getSecondaryButton(view).setText(secondary.text);
                        PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new PersonSecondaryActionClickListener(this,secondary));
                    }else{
                    	PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
                    }
                } else {
                	PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                }
            } else {
            	PersonDetailPageView.getProfileLayout(view).setVisibility(View.GONE);
            }
            
            // The tag section is filled whether or not basic info exists.
            PersonTagList tl = model.tags;
            if(tl!=null){
            	PersonDetailPageView.getTagListView(view).setVisibility(View.VISIBLE);
            	// Every run builds a new adapter over the tag items, replacing the list's previous
            	// one.
            	PersonDetailTagAdapter ta = new PersonDetailTagAdapter(view,activity,tl.items);
            	PersonDetailPageView.getTagListView(view).setAdapter(ta);
            	// The more-tags button appears only when the tag list carries a more action.
            	if(tl.moreAction!=null){
            		PersonDetailPageView.getMoreTagsButton(view).setVisibility(View.VISIBLE);
            		PersonDetailPageView.getMoreTagsButton(view).setOnClickListener(new PersonMoreTagsClickListener(this,tl));
            	}else{
            		PersonDetailPageView.getMoreTagsButton(view).setVisibility(View.GONE);
            	}
            }else{
            	// Without tags, both the list and its more button are hidden.
            	PersonDetailPageView.getTagListView(view).setVisibility(View.GONE);
            	PersonDetailPageView.getMoreTagsButton(view).setVisibility(View.GONE);
            }          
        }
    }
}
