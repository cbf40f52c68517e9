/*
 * Wires EditCompanyFragment to its layout: the constructor finds each view by id under source,
 * stores it in the matching fragment field, and makes the location card call selectLocation on
 * click. unbind reverses this by clearing every field and the click listener, and it can run only
 * once per binding object.
 */
package io.aida.plato.activities.marketplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a1logics.iacde.R;
import com.google.android.flexbox.FlexboxLayout;

import io.aida.plato.components.aspectviews.CoverImageView;

public class EditCompanyFragment_ViewBinding implements Unbinder {
  private EditCompanyFragment target;

  /**
   * Kept apart from target.locationCard so unbind can still remove the click listener after the
   * fragment's fields are nulled.
   */
  private View viewLocationCard;

  public EditCompanyFragment_ViewBinding(final EditCompanyFragment target, View source) {
    // findRequiredView and findRequiredViewAsType throw if the id is not found under source or,
    // for the typed form, if the view is not of the given class; the quoted text names the field
    // in that error.
    this.target = target;

    // The title field is looked up by an id from com.facebook.R, not from the app's own R class.
    target.title = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'title'", EditText.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover'", CoverImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logo'", ImageView.class);
    // The email, web and phone sections each bind a card container as a plain View plus its
    // EditText; the icons and labels for the same sections are bound further down.
    target.emailCard = Utils.findRequiredView(source, R.id.email_card, "field 'emailCard'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.webCard = Utils.findRequiredView(source, R.id.web_card, "field 'webCard'");
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", EditText.class);
    target.phoneCard = Utils.findRequiredView(source, R.id.phone_card, "field 'phoneCard'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // aboutCard, productsCard and documentsCard are bound untyped, as View, so the fragment sees
    // no subclass methods on them.
    target.aboutCard = Utils.findRequiredView(source, R.id.about_card, "field 'aboutCard'");
    target.aboutLabel = Utils.findRequiredViewAsType(source, R.id.about_label, "field 'aboutLabel'", TextView.class);
    target.productsCard = Utils.findRequiredView(source, R.id.products_card, "field 'productsCard'");
    target.documentsCard = Utils.findRequiredView(source, R.id.documents_card, "field 'documentsCard'");
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", EditText.class);
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phoneImage'", ImageView.class);
    target.emailImage = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailImage'", ImageView.class);
    target.webImage = Utils.findRequiredViewAsType(source, R.id.web_icon, "field 'webImage'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // There is one separator view per section (web, location, email, phone, about, products), each
    // bound untyped.
    target.separatorWeb = Utils.findRequiredView(source, R.id.card_separator_web, "field 'separatorWeb'");
    target.separatorLocation = Utils.findRequiredView(source, R.id.card_separator_location, "field 'separatorLocation'");
    target.separatorEmail = Utils.findRequiredView(source, R.id.card_separator_email, "field 'separatorEmail'");
    target.separatorPhone = Utils.findRequiredView(source, R.id.card_separator_phone, "field 'separatorPhone'");
    target.separatorAbout = Utils.findRequiredView(source, R.id.card_separator_about, "field 'separatorAbout'");
    target.separatorProducts = Utils.findRequiredView(source, R.id.card_separator_products, "field 'separatorProducts'");
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'emailLabel'", TextView.class);
    target.webLabel = Utils.findRequiredViewAsType(source, R.id.web_label, "field 'webLabel'", TextView.class);
    target.documentsLabel = Utils.findRequiredViewAsType(source, R.id.documents_label, "field 'documentsLabel'", TextView.class);
    target.productsLabel = Utils.findRequiredViewAsType(source, R.id.products_label, "field 'productsLabel'", TextView.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'phoneLabel'", TextView.class);
    // productsList and documentsList are RecyclerViews, while categoriesList is a FlexboxLayout,
    // which wraps its children onto new lines instead of scrolling them.
    target.productsList = Utils.findRequiredViewAsType(source, R.id.products_list, "field 'productsList'", RecyclerView.class);
    target.documentsList = Utils.findRequiredViewAsType(source, R.id.documents_list, "field 'documentsList'", RecyclerView.class);
    target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categories_list, "field 'categoriesList'", FlexboxLayout.class);
    // The chained assignment stores the same view in both viewLocationCard and
    // target.locationCard; its error text names both the field and the selectLocation method.
    viewLocationCard = target.locationCard = Utils.findRequiredView(source, R.id.location_card, "field 'locationCard' and method 'selectLocation'");
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // rapid double tap calls selectLocation once.
    viewLocationCard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
    // The location section also binds its address field, progress bar, container, label and map
    // container, all looked up under the same source view.
    target.address = Utils.findRequiredViewAsType(source, R.id.selected_location_address, "field 'address'", EditText.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.location_progress_wheel, "field 'loadingIndicator'", ProgressBar.class);
    target.locationContainer = Utils.findRequiredView(source, R.id.select_location_container, "field 'locationContainer'");
    target.selectLocationLabel = Utils.findRequiredViewAsType(source, R.id.select_location_label, "field 'selectLocationLabel'", TextView.class);
    target.mapContainer = Utils.findRequiredView(source, R.id.map_container, "field 'mapContainer'");
    target.categoriesCard = Utils.findRequiredView(source, R.id.categories_card, "field 'categoriesCard'");
    target.categoriesContainer = Utils.findRequiredView(source, R.id.categories_container, "field 'categoriesContainer'");
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.categories_label, "field 'categoryLabel'", TextView.class);
    // newProduct and newDocument are bound as ImageViews and get no listener here; save is bound
    // to the view with id send.
    target.newProduct = Utils.findRequiredViewAsType(source, R.id.new_product, "field 'newProduct'", ImageView.class);
    target.newDocument = Utils.findRequiredViewAsType(source, R.id.new_document, "field 'newDocument'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.send, "field 'save'", Button.class);
  }

  @Override
  public void unbind() {
    EditCompanyFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the fragment holds no views after unbind.
    target.title = null;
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
    target.separatorLocation = null;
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
    target.locationCard = null;
    target.address = null;
    target.loadingIndicator = null;
    target.locationContainer = null;
    target.selectLocationLabel = null;
    target.mapContainer = null;
    target.categoriesCard = null;
    target.categoriesContainer = null;
    target.categoryLabel = null;
    target.newProduct = null;
    target.newDocument = null;
    target.save = null;

    // Removing the listener stops a late click from calling selectLocation on the unbound
    // fragment.
    viewLocationCard.setOnClickListener(null);
    viewLocationCard = null;
  }
}
