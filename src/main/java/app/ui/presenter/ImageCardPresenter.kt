/*
 * Presents CardItem objects as fixed-size Leanback ImageCardViews with a title and an image.
 * onCreateViewHolder builds and styles each card once and wraps it in a CardViewHolder.
 * onBindViewHolder then fills it for each item: it shows defaultImage first, and when the item has
 * an image URL it passes the parsed Uri to loadImage. Card size comes from the companion's
 * dp-based constants.
 */
package app.ui.presenter

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.ImageCardView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.ui.R
import app.ui.image.loadImage
import app.media.dao.CardItem

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class ImageCardPresenter(@JvmField val activity: Activity) : Presenter() {
    /**
     * Read at every bind, so a new value applies only to cards bound afterwards; getDrawable can
     * return null.
     */
    @JvmField
    var defaultImage: Drawable? = ContextCompat.getDrawable(activity, R.drawable.ic_people_big)

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The themed wrapper gives the card its title-only style, and the null attribute set
        // leaves styling to that theme alone.
        val view = ImageCardView(ContextThemeWrapper(activity, R.style.VPlayerImageCardViewTitleOnly), null)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.setBackgroundColor(ContextCompat.getColor(
            activity,
            R.color.lb_details_overview_bg_color
        ))
        view.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // Both casts throw ClassCastException unless the holder came from onCreateViewHolder and
        // the item is a CardItem.
        val holder = viewHolder as CardViewHolder
        val cardItem = item as CardItem
        holder.cardView.titleText = cardItem.title
        val imageUrl = cardItem.imageUrl
        if (imageUrl != null) {
            val imageUri = Uri.parse(imageUrl)
            // Showing the placeholder first keeps a recycled card from holding the previous item's
            // picture while the new image loads.
            holder.cardView.mainImage = defaultImage
            holder.cardView.mainImageView.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            holder.cardView.mainImageView.loadImage(imageUri)
        } else {
            // With no URL no load starts, and the card keeps the placeholder.
            holder.cardView.mainImage = defaultImage
            holder.cardView.mainImageView.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}

    override fun onViewAttachedToWindow(viewHolder: Presenter.ViewHolder?) {}

    inner class CardViewHolder(view: View) : Presenter.ViewHolder(view) {
        /**
         * The cast succeeds because onCreateViewHolder always supplies an ImageCardView.
         */
        @JvmField
        val cardView: ImageCardView = view as ImageCardView

        init {
            cardView.mainImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    companion object {
        /**
         * Both sizes are computed once, when the companion is initialized, from 100 and 150 dp,
         * which gives a 2:3 portrait card.
         */
        @JvmField
        val CARD_WIDTH: Int = videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.Helpers.dpToPx(100)
        @JvmField
        val CARD_HEIGHT: Int = videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.Helpers.dpToPx(150)
    }
}
