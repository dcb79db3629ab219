/*
 * On click, hands the stored url to SchemeRouter.handleSchemeSimple, using the stored top view's
 * context as the routing context.
 */
package people.view;

import android.view.View;

import com.mellaren.kechuangban.personage.widget.PeopleTopView;

import app.util.SchemeRouter;

public class TopViewLinkListener implements View.OnClickListener {

   public final PeopleTopView view;

   public final String url;

   public TopViewLinkListener (PeopleTopView view, String url) {

      this.view = view;

      this.url = url;
   }

   @Override
   public void onClick (View v) {

      SchemeRouter.handleSchemeSimple(url, view.getContext());
   }
}
