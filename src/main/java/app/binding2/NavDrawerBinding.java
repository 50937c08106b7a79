/*
 * Gives the main screen's drawer layout typed access to its ad banner, toolbar texts, menu button,
 * navigation view, content and progress containers, pack list, and a nested settings header. It
 * also carries two bound variables, an event handler typed as StickerPackAdapter and a
 * StickerPackUIViewState. Both are read through getters, and their setters are left abstract for a
 * concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.elvalia.adlib.formats.banner.AdBannerView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackAdapter;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackUIViewState;

public abstract class NavDrawerBinding extends ViewDataBinding {

    public final AdBannerView adBanner;

    public final LinearLayout contentLayout;

    public final DrawerLayout navDrawer;

    /**
     * This is a nested binding rather than a view; the header's own views are reached through it,
     * for example headerLayout.rateUsText.
     */
    public final SettingsBinding headerLayout;

    /**
     * This field is public, but a direct write bypasses setMainEventHandler and whatever that
     * setter does.
     */
    public StickerPackAdapter mMainEventHandler;

    /**
     * This field is public, but a direct write bypasses setMainViewState.
     */
    public StickerPackUIViewState mMainViewState;

    public final AppCompatImageView menuButton;

    public final NavigationView navigationView;

    public final FrameLayout progressLayout;

    public final RecyclerView stickerPackList;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Argument order: banner, title, subtitle, menu button, drawer, header binding, navigation
     * view, content, progress, list.
     */
    public NavDrawerBinding(Object obj, View view, AdBannerView adBannerView, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, DrawerLayout drawerLayout, SettingsBinding settingsBinding, NavigationView navigationView, LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView) {
        // One observable field: the included header.
        super(obj, view, 1);
        this.adBanner = adBannerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.menuButton = appCompatImageView;
        this.navDrawer = drawerLayout;
        this.headerLayout = settingsBinding;
        this.navigationView = navigationView;
        this.contentLayout = linearLayout;
        this.progressLayout = frameLayout;
        this.stickerPackList = recyclerView;
    }

    /**
     * Returns the last assigned handler, or null before any assignment.
     */
    public StickerPackAdapter getMainEventHandler() {
        return mMainEventHandler;
    }

    /**
     * Returns the last assigned state, or null before any assignment.
     */
    public StickerPackUIViewState getMainViewState() {
        return mMainViewState;
    }

    public abstract void setMainEventHandler(StickerPackAdapter stickerPackAdapter);

    public abstract void setMainViewState(StickerPackUIViewState stickerPackUIViewState);
}
