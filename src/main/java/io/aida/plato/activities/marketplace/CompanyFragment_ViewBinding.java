/*
 * Connects a CompanyFragment to the views of its inflated layout. The constructor finds each view
 * by resource id under the given source view and writes it into the matching fragment field, and
 * unbind sets every one of those fields back to null. The constructor must run after the layout
 * exists and before the fragment reads any field, and unbind may run once per instance. Both
 * methods walk the same field list, so a view added to one must be added to the other, or the
 * fragment keeps a reference into its old view tree.
 */
package io.aida.plato.activities.marketplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.R;

import io.aida.plato.components.aspectviews.CoverImageView;

public class CompanyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays set from construction until unbind, and a null value afterwards
   * is how unbind detects a second call.
   */
  private CompanyFragment target;

  /**
   * Every lookup here is required. If the source tree lacks an id, the call fails with the earlier
   * fields already set and the later ones untouched, so source must be the root of the company
   * layout.
   */
  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class, so a layout whose
    // widget for this id is of another type fails here at runtime. The quoted text names the field
    // in that failure message.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ratingText = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.rating_text, "field 'ratingText'", TextView.class);
    target.cover = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.cover_image, "field 'cover'", CoverImageView.class);
    target.logo = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.logo_image, "field 'logo'", ImageView.class);
    // Card containers, separators and a few other holders are bound through findRequiredView with
    // no cast, so any View subclass in the layout satisfies them.
    target.emailCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.email_card, "field 'emailCard'");
    target.email = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.email, "field 'email'", TextView.class);
    target.webCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.web_card, "field 'webCard'");
    target.web = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.web, "field 'web'", TextView.class);
    target.phoneCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.phone_card, "field 'phoneCard'");
    target.phone = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.phone, "field 'phone'", TextView.class);
    target.aboutCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.about_card, "field 'aboutCard'");
    target.aboutLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.about_label, "field 'aboutLabel'", TextView.class);
    target.productsCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.products_card, "field 'productsCard'");
    target.documentsCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.documents_card, "field 'documentsCard'");
    target.about = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.about, "field 'about'", TextView.class);
    target.card = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card, "field 'card'");
    // The phone, email and web icons must be ImageView instances. As with the other typed fields,
    // a change of widget class in the layout breaks only at runtime, not at compile time.
    target.phoneImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.phone_icon, "field 'phoneImage'", ImageView.class);
    target.emailImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.email_icon, "field 'emailImage'", ImageView.class);
    target.webImage = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.web_icon, "field 'webImage'", ImageView.class);
    // Four RecyclerView fields are bound in all: list here, and productsList, documentsList and
    // categoriesList further down, each under its own id.
    target.list = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.list, "field 'list'", RecyclerView.class);
    // Each section has one separator, except rating detail, which has two: an outer one and one
    // bound under the card_separator_rating_detail_inside id.
    target.separatorWeb = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_web, "field 'separatorWeb'");
    target.separatorEmail = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_email, "field 'separatorEmail'");
    target.separatorPhone = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_phone, "field 'separatorPhone'");
    target.separatorAbout = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_about, "field 'separatorAbout'");
    target.separatorProducts = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_products, "field 'separatorProducts'");
    target.emailLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.email_label, "field 'emailLabel'", TextView.class);
    target.webLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.web_label, "field 'webLabel'", TextView.class);
    target.documentsLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.documents_label, "field 'documentsLabel'", TextView.class);
    target.productsLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.products_label, "field 'productsLabel'", TextView.class);
    target.phoneLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.phone_label, "field 'phoneLabel'", TextView.class);
    target.productsList = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.products_list, "field 'productsList'", RecyclerView.class);
    target.documentsList = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.documents_list, "field 'documentsList'", RecyclerView.class);
    target.categoriesList = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.categories_list, "field 'categoriesList'", RecyclerView.class);
    // favourite is bound as an ImageView and sendMessage as a Button, but sendMessage reads the
    // send id. The field name and the id differ, so search by id when editing the layout.
    target.favourite = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.favourite, "field 'favourite'", ImageView.class);
    target.sendMessage = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.send, "field 'sendMessage'", Button.class);
    // The location group binds the card, the address text from selected_location_address, the
    // select_location_container holder with its label, and the map container.
    target.locationCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.location_card, "field 'locationCard'");
    target.address = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.selected_location_address, "field 'address'", TextView.class);
    target.locationContainer = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.select_location_container, "field 'locationContainer'");
    target.selectLocationLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.select_location_label, "field 'selectLocationLabel'", TextView.class);
    target.mapContainer = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.map_container, "field 'mapContainer'");
    target.categoriesCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.categories_card, "field 'categoriesCard'");
    target.categoriesContainer = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.categories_container, "field 'categoriesContainer'");
    target.categoryLabel = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.categories_label, "field 'categoryLabel'", TextView.class);
    // The rating detail group holds the card, the show_ratings view, the see_reviews text, four
    // texts for its headline, description and callouts, the addRating button and its two
    // separators.
    target.ratingDetailCard = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.rating_detail_card, "field 'ratingDetailCard'");
    target.showRatings = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.show_ratings, "field 'showRatings'");
    target.seeReviews = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.see_reviews, "field 'seeReviews'", TextView.class);
    target.ratingDetailText = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.rating_detail_text, "field 'ratingDetailText'", TextView.class);
    target.ratingDetailDescription = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.rating_detail_description, "field 'ratingDetailDescription'", TextView.class);
    target.ratingDetailCallout = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.rating_detail_callout, "field 'ratingDetailCallout'", TextView.class);
    target.ratingDetailSubCallout = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.rating_detail_sub_callout, "field 'ratingDetailSubCallout'", TextView.class);
    target.addRating = butterknife.internal.Utils.findRequiredViewAsType(source, com.a1logics.iacde.R.id.add_rating, "field 'addRating'", Button.class);
    target.separatorRatingDetail = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_rating_detail, "field 'separatorRatingDetail'");
    target.separatorRatingDetailInside = butterknife.internal.Utils.findRequiredView(source, com.a1logics.iacde.R.id.card_separator_rating_detail_inside, "field 'separatorRatingDetailInside'");
  }

  /**
   * Releases the fragment's view references so the old view tree is no longer reachable through
   * the fragment's fields.
   */
  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    // A second call on the same binding throws IllegalStateException, because the first call
    // already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, and the local copy carries the fragment
    // through the field resets below.
    this.target = null;

    // After these resets each view field of the fragment reads null, so fragment code that runs
    // after unbind and touches a view throws NullPointerException until a new binding is made.
    target.title = null;
    target.ratingText = null;
    target.cover = null;
    target.logo = null;
    target.emailCard = null;
    target.email = null;
    target.webCard = null;
    target.web = null;
    target.phoneCard = null;
    target.phone = null;
    target.aboutCard = null;
    target.aboutLabel = null;
    target.productsCard = null;
    target.documentsCard = null;
    target.about = null;
    target.card = null;
    target.phoneImage = null;
    target.emailImage = null;
    target.webImage = null;
    target.list = null;
    target.separatorWeb = null;
    target.separatorEmail = null;
    target.separatorPhone = null;
    target.separatorAbout = null;
    target.separatorProducts = null;
    target.emailLabel = null;
    target.webLabel = null;
    target.documentsLabel = null;
    target.productsLabel = null;
    target.phoneLabel = null;
    target.productsList = null;
    target.documentsList = null;
    target.categoriesList = null;
    target.favourite = null;
    target.sendMessage = null;
    target.locationCard = null;
    target.address = null;
    target.locationContainer = null;
    target.selectLocationLabel = null;
    target.mapContainer = null;
    target.categoriesCard = null;
    target.categoriesContainer = null;
    target.categoryLabel = null;
    target.ratingDetailCard = null;
    target.showRatings = null;
    target.seeReviews = null;
    target.ratingDetailText = null;
    target.ratingDetailDescription = null;
    target.ratingDetailCallout = null;
    target.ratingDetailSubCallout = null;
    target.addRating = null;
    target.separatorRatingDetail = null;
    target.separatorRatingDetailInside = null;
  }
}
