/*
 * Declares the five contact-line TextViews of the customer contact record layout and the
 * OrderArtisanGuideTagVO that it binds. The views are fixed in the constructor, and a subclass
 * supplies setGuideTag to store the tag.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.OrderArtisanGuideTagVO;

public abstract class CustomerContactRecordBinding extends ViewDataBinding {

  public final TextView firstContactLine;
  public final TextView secondContactLine;
  public final TextView secondContactLine2;
  public final TextView threeContactLine;
  public final TextView threeContactLine2;
  @Bindable
  public OrderArtisanGuideTagVO mGuideTag; 

  public CustomerContactRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstContactLine, TextView secondContactLine,
      TextView secondContactLine2, TextView threeContactLine, TextView threeContactLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContactLine = firstContactLine;
    this.secondContactLine = secondContactLine;
    this.secondContactLine2 = secondContactLine2;
    this.threeContactLine = threeContactLine;
    this.threeContactLine2 = threeContactLine2;
  }

  public abstract void setGuideTag(@Nullable OrderArtisanGuideTagVO guideTag);
}
