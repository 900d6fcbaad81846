/*
 * Runs one deferred action against a single untyped target, with the action picked by an integer
 * code, so one Runnable class can be posted on behalf of many unrelated callers. The constructor
 * fixes both the target and the code. run casts the target to the type that code expects, then
 * either hands it to a static helper on that type or calls a method on it directly. Codes 0 to 28
 * each have their own branch, and any other value treats the target as a ComponentUnit. Code 7
 * builds and shows a map-download dialog while fetching the map's asset pack, and code 8 posts a
 * notification that opens a configured URL.
 */
package androidx.constraintlayout.helper.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.core.state.PackFetchFailureListener
import androidx.core.app.NotificationCompat
import androidx.core.view.children

import androidx.lifecycle.ProcessLifecycleOwner

import config.AdConfig

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.ui.PlayerControlHelper
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.mibenia.MainActivity
import com.mibenia.more.LocalizationUtil
import com.mibenia.webview.SettingsChangeObserver
import com.google.android.play.core.assetpacks.AssetPackManagerImpl
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.monetization.ads.mediation.banner.MediatedBannerController
import com.monetization.ads.mediation.banner.MediatedBannerLoader
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.yandex.div.core.view2.DivRootView
import com.yandex.div.core.view2.VisibilityTracker
import com.yandex.div.core.view2.animations.TransitionScheduler
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

import app.ui.MessageDialog

import app.util.StringUtil

import io.appmetrica.analytics.impl.ComponentUnit
import io.appmetrica.analytics.impl.TaskScheduler
import io.appmetrica.analytics.impl.TaskWrapper
import io.appmetrica.analytics.impl.WorkerLoop

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CountDownLatch

import kotlin.io.path.ChannelHelper

import info.AppInfo

import ads2.AdManager

import app.download.AssetPackListener
import app.download.DialogShowListener
import app.download.MapDownloader
import app.download.MapEntry
import app.download.RetryListener

import app.net.AdsHandlerThread
import app.net.AppEventHandler
import app.net.NotificationState

/**
 * Runs one of several posted tasks, selected by [type], on [target].
 */
public class DispatchRunnable(
     val  target:Any?, val type:Int): Runnable {
    /**
     * The branch depends only on type, so the target's runtime class must match the cast in that
     * branch or the cast throws before any work starts. Branches that cast to a nullable type pass
     * a null target on to their helper. Branches that cast to a non-null type fail on a null
     * target.
     */
    override fun run() {
    when(type) {
    0 -> {
            Carousel.runPendingUpdate(target as Carousel?)
        }

    1 -> {
            ProcessLifecycleOwner.runDelayedTask(target as ProcessLifecycleOwner?)
        }

    2 -> {
            AppLovinFullscreenActivity.runPostedTask(target as AppLovinFullscreenActivity?)
        }

    3 -> {
            PlayerControlHelper.runPostedTask(target as PlayerControlHelper?)
        }

    4 -> {
            MessagingServiceImpl.deliverMessage(target as AppLovinCommunicatorMessage?)
        }

    5 -> {
            MaxNativeAdView.runPostedTask(target as MaxNativeAdView?)
        }

    6 -> {
            MaxAdPlacer.runPostedTask(target as MaxAdPlacer?)
        }

    7 ->
            {
                // A null map entry turns the whole branch into a no-op, although appState is still
                // read first.
                val mapEntry = target as MapEntry?
                val mapDownloader = MainActivity.appState
                if (mapEntry != null) {
                    // The activity reference is cached on AdsHandlerThread and is filled from
                    // MainActivity.instance only when it is still null. Later runs reuse the same
                    // WeakReference, whatever its get() returns by then.
                    var activityRef = AdsHandlerThread.activityRef
                    if (activityRef == null) {
                        val activity = AdsHandlerThread.findCurrentActivity(MainActivity.instance)
                        AdsHandlerThread.activityRef = WeakReference(activity)
                        activityRef = AdsHandlerThread.activityRef
                    }
                    mapDownloader.activity = activityRef.get() as Activity?

                    val notificationResult = AppInfo.notificationsEnabled
                    // A new NotificationState is built on each run, but notificationShown and
                    // notificationManager are assigned on the class, so each run overwrites them
                    // for every instance. The string "notification" is the value of
                    // Context.NOTIFICATION_SERVICE.
                    val notifObj = NotificationState()
                    val notifContext = mapDownloader.context
                    notifObj.context = notifContext
                    NotificationState.notificationShown = notificationResult
                    NotificationState.notificationManager =
                        notifContext.getSystemService("notification") as NotificationManager?
                    mapDownloader.notificationHelper = notifObj

                    // The path is computed now and handed to DialogShowListener when the dialog is
                    // shown further down.
                    val mapFilePath = MapDownloader.getMapFilePath(mapEntry)
                    // The ad manager is created lazily, only on the first run that finds none.
                    if (mapDownloader.adManager == null) {
                        mapDownloader.adManager = AdManager.getInstance(mapDownloader.mainActivity)
                    }
                    val adManager = mapDownloader.adManager
                    if (adManager != null && adManager.adLoader != null) {
                        // On a 32-bit CPU a rewarded ad is requested whenever none is held. Then,
                        // on any CPU, an unloaded rewarded ad triggers loadRewarded again. Only
                        // once it is loaded and no interstitial is loaded is a show posted, with
                        // zero delay and the label "presentMap".
                        if (AdsHandlerThread.is32BitCpu()) {
                            val loader = mapDownloader.adManager.adLoader
                            if (loader.rewardedAd == null) {
                                loader.loadRewarded()
                            }
                        }
                        val currentManager = mapDownloader.adManager
                        val loader = currentManager.adLoader
                        if (!loader.rewardedLoaded) {
                            loader.loadRewarded()
                        } else if (!AdManager.interstitialLoaded) {
                            currentManager.postDelayedShow(0L, "presentMap")
                        }
                    }

                    val currentActivity = mapDownloader.activity
                    // The static progress bar and dialog are cleared before the new ones are
                    // built, so other code reading them sees null rather than the previous map's
                    // views until they are reassigned.
                    MapDownloader.progressBar = null
                    MapDownloader.dialogView = null
                    mapDownloader.currentMap = mapEntry
                    // The numbers are standard Android constants: orientation 1 is vertical,
                    // gravity 1 is centre-horizontal, and -1 and -2 are MATCH_PARENT and
                    // WRAP_CONTENT.
                    val linearLayout = LinearLayout(currentActivity)
                    linearLayout.setOrientation(1)
                    linearLayout.setPadding(50, 0, 50, 20)
                    linearLayout.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                    linearLayout.setGravity(1)
                    // The bar runs from 0 to 100, starts at 0 and is GONE (visibility 8), so it
                    // takes no space in the layout until something makes it visible.
                    val localProgressBar =
                        ProgressBar(currentActivity, null, android.R.attr.progressBarStyleHorizontal)
                    MapDownloader.progressBar = localProgressBar
                    localProgressBar.setIndeterminate(false)
                    MapDownloader.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(-4342339))
                    MapDownloader.progressBar.setProgressTintList(ColorStateList.valueOf(-4429494))
                    MapDownloader.progressBar.setMax(100)
                    MapDownloader.progressBar.setProgress(0)
                    MapDownloader.progressBar.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                    MapDownloader.progressBar.setVisibility(8)
                    linearLayout.addView(MapDownloader.progressBar)
                    val messageDialog = MessageDialog(currentActivity)
                    messageDialog.contentView = linearLayout
                    // contentView is always set, but the layout is added to the container only
                    // when the dialog exposes one.
                    val someDialogSection = messageDialog.contentContainer
                    if (someDialogSection != null) {
                        someDialogSection.addView(linearLayout)
                        messageDialog.contentContainer.setVisibility(0)
                    }

                    val pathBuilder = StringBuilder("Data/images/")
                    val packId = mapEntry.packId
                    val dataFolder = StringUtil.concat(pathBuilder, packId, "/world_icon.jpeg")

                    // The ImageView only turns the decoded bitmap into a drawable. If the asset
                    // cannot be opened or decoded, the exception is swallowed and the drawable
                    // stays null, which leaves the dialog's icon view untouched.
                    val imageView = ImageView(notifContext)
                    try {
                        val imageStream = notifContext.getAssets().open(dataFolder)
                        val loadedBitmap = BitmapFactory.decodeStream(imageStream)
                        imageStream.close()
                        imageView.setImageBitmap(loadedBitmap)
                    } catch (ex: Exception) {
                        ex.message
                    }

                    val finalDrawable = imageView.getDrawable()
                    messageDialog.iconDrawable = finalDrawable
                    val customIconView = messageDialog.iconView
                    if (customIconView != null && finalDrawable != null) {
                        customIconView.setVisibility(0)
                        messageDialog.iconView.setImageDrawable(messageDialog.iconDrawable)
                    }
                    messageDialog.setHeaderText(LocalizationUtil.getLocalizedGreeting(currentActivity))
                    messageDialog.setPositiveText(MapDownloader.downloadLabel)
                    // Both buttons get the same colour: the positive one through setPositiveColor,
                    // the negative one through negativeColor and applyButtonColor.
                    messageDialog.setPositiveColor(Color.parseColor("#a9522a"))
                    val colorValue = Color.parseColor("#a9522a")
                    messageDialog.negativeColor = colorValue
                    messageDialog.applyButtonColor(messageDialog.negativeButton, colorValue)
                    // Both buttons go to RetryListener on the same downloader, and only the code
                    // differs: 1 for the positive button and 0 for the negative one.
                    messageDialog.positiveListener = RetryListener(mapDownloader, 1)
                    messageDialog.negativeListener = RetryListener(mapDownloader, 0)
                    val closeLabelText = MapDownloader.closeLabel
                    messageDialog.negativeText = closeLabelText
                    val closeLabelView = messageDialog.negativeButton
                    // The close button is shown only when both the button view and the close label
                    // exist.
                    if (closeLabelView != null && closeLabelText != null) {
                        closeLabelView.setVisibility(0)
                        messageDialog.negativeButton.setText(messageDialog.negativeText)
                    }
                    MapDownloader.dialogView = messageDialog
                    // Taps outside the dialog cannot dismiss it.
                    messageDialog.setCanceledOnTouchOutside(false)
                    val assetPackManager = MapDownloader.assetPackManager
                    // Fetches only this map's pack. Success goes to AssetPackListener with the map
                    // entry, and failure goes to PackFetchFailureListener(20).
                    val packIdentifiers = Collections.singletonList(packId)
                    (assetPackManager as AssetPackManagerImpl).fetch(packIdentifiers)
                        .addOnSuccessListener(AssetPackListener(mapDownloader, mapEntry, 5))
                        .addOnFailureListener(PackFetchFailureListener(20))
                    // The pack fetch has already started when the dialog is shown. The show
                    // listener gets the map path and entry, and the dialog is shown only if the
                    // static field still holds it.
                    val finalizedDialog = MapDownloader.dialogView
                    if (finalizedDialog != null) {
                        finalizedDialog.setOnShowListener(
                            DialogShowListener(
                                mapDownloader,
                                mapFilePath,
                                mapEntry
                            )
                        )
                        MapDownloader.dialogView.show()
                    }
                }
            }

    8 -> {
                // This is a non-null cast, so a null target throws here.
                val localAdHandler = target as AppEventHandler
                val notifTitle = AppInfo.notificationTitle
                val notifText = AdsHandlerThread.getLocalizedString(AppInfo.notificationTextKey)
                val currentContext = localAdHandler.currentActivity
                val packNameCheck = currentContext.getPackageName()
                val expectedPackage = AppInfo.packageName
                // Nothing happens unless the running package name equals AppInfo.packageName.
                if (packNameCheck.equals(expectedPackage)) {
                    val enabledNotif = AppInfo.notifyWhenIdle
                    val isPending = localAdHandler.adsPending
                    // With notifyWhenIdle true and no ads pending, a notification is posted. With
                    // ads pending, it is posted only if notifyWhenPending is true. With both flags
                    // false, nothing is ever posted.
                    if ((enabledNotif && !isPending) || (AppInfo.notifyWhenPending && isPending)) {
                        val targetUrl = Uri.parse(AppInfo.notificationUrl)
                        val viewIntent = Intent("android.intent.action.VIEW", targetUrl)
                        val manager = localAdHandler.notificationManager
                        // Notification channels exist only from API 26, so the channel is created
                        // just once, when ChannelHelper.findChannel finds none. The builder then
                        // posts on channel id "123".
                        if (Build.VERSION.SDK_INT >= 26 && ChannelHelper.findChannel(manager) == null) {
                            val curChannel = ChannelHelper.newChannel(notifTitle)
                            curChannel.setDescription(notifText)
                            manager.createNotificationChannel(curChannel)
                        }
                        val builder = NotificationCompat.Builder(currentContext, "123")
                        // The drawable named "icon" supplies the small icon, the large bitmap and
                        // the action icon. If no drawable has that name, getIdentifier returns 0.
                        val iconId = currentContext.getResources()
                            .getIdentifier("icon", "drawable", currentContext.getPackageName())
                        val smallIconBuilder = builder.setSmallIcon(iconId)
                        val largeIcon = BitmapFactory.decodeResource(
                            currentContext.getResources(),
                            iconId
                        )
                        val largeIconBuilder = smallIconBuilder.setLargeIcon(largeIcon)
                        val titleBuilder = largeIconBuilder.setContentTitle(notifTitle)
                        val colorBuilder = titleBuilder.setColor(-11126256)
                        // In NotificationCompat, priority 1 is PRIORITY_HIGH.
                        val priorityBuilder = colorBuilder.setPriority(1)
                        val textBuilder = priorityBuilder.setContentText(notifText)

                        // The tap intent and the action both use request code 0 and the same
                        // Intent, so under FLAG_UPDATE_CURRENT they resolve to one PendingIntent.
                        val visitPendingIntent = PendingIntent.getActivity(
                            currentContext,
                            0,
                            viewIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        textBuilder.setContentIntent(visitPendingIntent)

                        builder.addAction(
                            iconId, "CheckOut!",
                            PendingIntent.getActivity(
                                currentContext,
                                0,
                                viewIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        // The fixed id 123 makes a repeat replace the earlier notification instead
                        // of adding a second one.
                        manager.notify(123, builder.build())
                    }
                }
            }

    9 -> {
            val observer = target as SettingsChangeObserver

            observer.unregister()
        }

    10 -> {
            IronSourceThreadManager.releaseLatch(target as CountDownLatch?)
        }

    11 -> {
            LevelPlayNativeAd.runPostedTask(target as LevelPlayNativeAd?)
        }

    12 -> {
            MediatedBannerLoader.runPostedTask(target as MediatedBannerController?)
        }

    13 -> {
            (target as AlertDialog).show()
        }

    14 -> {
            UnityAdsImplementation.notifyTokenListener(target as IUnityAdsTokenListener?)
        }

    15 -> {
            BiddingBaseManager.runPostedTask(target as BiddingBaseManager?)
        }

    16 -> {
            ShowOperationState.runPostedTask(target as ShowOperationState?)
        }

    17 -> {
            BannerView.runPostedTask(target as BannerView?)
        }

    18 -> {
            ScarBannerContainer.runPostedTask(target as ScarBannerContainer?)
        }

    19 -> {
            val completion = target as IUnityAdsInitializationListener
            completion.onInitializationComplete()
        }

    20 -> {
            // Each child goes through releaseViewVisitor while it is still attached, and
            // removeAllViews detaches them only afterwards.
            val rootView = target as DivRootView

            for (view in rootView.children) {
                AdConfig.releaseView(rootView.releaseViewVisitor, view)
            }

            rootView.removeAllViews()
        }

    21 -> {
            val tracker = target as VisibilityTracker

            // This branch only clears the pending flag and does no tracking of its own.
            tracker.hasPendingUpdate = false
        }

    22 -> {
            val scheduler = target as TransitionScheduler

            // Transitions are applied only if a request is still pending. The flag is cleared
            // either way, so a second posted run for the same scheduler does nothing.
            if (scheduler.isPending) scheduler.applyTransitions(scheduler.sceneRoot, true)
            scheduler.isPending = false
        }

    23 -> {
            DivLineHeightTextView.runPostedTask(target as DivLineHeightTextView?)
        }

    24 -> {
            val layout = target as ViewPagerFixedSizeLayout

            layout.requestLayout()
        }

    25 -> {
            val task = target as TaskWrapper

            task.execute()
        }

    26 -> {
            WorkerLoop.runPostedTask(target as WorkerLoop?)
        }

    27 -> {
            val scheduler = target as TaskScheduler

            scheduler.runScheduled()
        }

    28 -> {
            TaskScheduler.runAll(target as Array<Any?>?)
        }

    else -> {
            // Any code outside 0 to 28, negative values included, lands here.
            val unit = target as ComponentUnit
            unit.onPostedRun()
    }
        }
    }
}
