// Stand-in for AvatarView's Picasso image loader (not served on a registry): the image through com.f.b.u, else the name's initial.
package agency.tango.android.avatarview.loader;

import agency.tango.android.avatarview.views.AvatarView;

import com.f.b.u;

public class PicassoLoader {

    /** Shows the image at imageUrl in the avatar, or the name's first letter without one. */
    public void loadImage(AvatarView avatar, String imageUrl, String name) {
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            avatar.setInitials("");
            u.a(avatar.getContext()).a(imageUrl).a(avatar);
        } else {
            avatar.setImageDrawable(null);
            avatar.setInitials(name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        }
    }
}
