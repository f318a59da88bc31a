/*
 * Turns incoming Firebase data messages into app behaviour by reading the numeric "id" entry and
 * branching on NotificationType values: order-state texts, a taxi-in-an-hour reminder, a wallet
 * top-up, a 3DS authorization request, and the no-taxi and cancellation paths. The cancellation
 * paths reset booking state through repository and navigation LiveData objects that the UI
 * observes. Every visible alert goes through showPush, which uses one channel and switches between
 * two notification ids depending on whether the message is an authorization. Texts come from
 * getTranslation.
 */
package com.syleZa.LT.taxi1424

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.local.model.Verification3dsItem
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivityForegroundService
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Koin injects the repositories and controllers lazily, so each one is resolved on first use
 * inside a message callback rather than when the service is created.
 */
class SyleZaFireBaseMessagingService : FirebaseMessagingService(), KoinComponent {
    private val appPrefs: EncryptedPreferences by inject()
    private val appSettings: AppSettingsRepository by inject()
    private val paymentRepository: PaymentRepository by inject()
    private val languageController: LanguageController by inject()
    private val orderRepo: OrderRepository by inject()
    /**
     * This is injected separately from appSettings, which has the same type: getTranslation reads
     * appSettings, and performAfterCancellationFlow writes through appSettingsRepo.
     */
    private val appSettingsRepo: AppSettingsRepository by inject()
    private val navigationController: NavigationController by inject()
    /**
     * Parses the JSON string carried in data["message"] into a JsonObject tree for the wallet and
     * authorization branches.
     */
    private val gson = Gson()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // only the keys are logged, the payload may carry payment secrets
        Timber.e(remoteMessage.data.keys.toString())
        onHandleMessage(remoteMessage)
        super.onMessageReceived(remoteMessage)
    }


    /**
     * The new token is passed on to the superclass only and is neither stored nor sent anywhere
     * here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun onHandleMessage(remoteMessage: RemoteMessage) {
        try {
            // A missing "id" throws NullPointerException and a non-numeric one throws
            // NumberFormatException; the catch at the end of this method absorbs both, so such a
            // message is dropped after printing a stack trace.
            val valueOfId = remoteMessage.data["id"]!!.toInt()
            // Any id that matches none of the NotificationType values reaches the else branch and
            // is only logged.
            when {
                valueOfId == NotificationType.DESTINATION_REACHED.value -> {
                    showOrderStates(getTranslation(R.string.notification_finished))
                }
                valueOfId == NotificationType.TAXI_IN_HOUR.value -> {
                    showTaxiInHourPush(getTranslation(R.string.push_type_2))
                }
                valueOfId == NotificationType.TAXI_IS_HERE.value -> {
                    showOrderStates(getTranslation(R.string.notification_waiting))
                }
                valueOfId == NotificationType.TAXI_WILL_WAIT.value -> {
                    showOrderStates(getTranslation(R.string.push_type_4))
                }
                valueOfId == NotificationType.NO_TAXI.value -> {
                    // When there is no primary order, state is not reset and only the notification
                    // below is attempted; carWasFound=false tells the navigation observers that no
                    // car was assigned.
                    orderRepo.getPrimaryOrder()?.let { primaryOrder ->
                        //clear order(popup state)
                        performAfterCancellationFlow(primaryOrder, carWasFound = false)
                    }

                    showOrderStates(getTranslation(R.string.push_type_6))
                    Unit
                }
                valueOfId == NotificationType.GOING.value -> {
                    showOrderStates(getTranslation(R.string.notification_going))
                }
                valueOfId == NotificationType.TAXI_IS_FOUND.value -> {
                    showOrderStates(getTranslation(R.string.notification_arriving))
                }
                // Cancellation resets state with carWasFound left at its default of true and posts
                // no notification at all.
                valueOfId == NotificationType.TAXI_IS_CANCELED.value -> {
                    orderRepo.getPrimaryOrder()?.let { primaryOrder ->
                        //clear order(popup state)
                        performAfterCancellationFlow(primaryOrder)
                    }
                    Unit
                }
                valueOfId == NotificationType.CLIENT_GET_MONEY_FROM_TVS.value -> {
                    try {
                        // If "message" is absent, fromJson returns null and the following get
                        // throws, which the outer catch handles rather than the JSONException
                        // catch.
                        val jsonData = gson.fromJson(remoteMessage.data["message"], JsonObject::class.java)
                        val type = jsonData.get("type").asInt
                        // Only payloads with type 3 produce a notification; every other type is
                        // parsed and then ignored.
                        if (type == 3) {
                            // "sum" is read as a string and substituted into the translated format
                            // text, so the amount appears exactly as the server sent it.
                            val message = String.format(getTranslation(R.string.added_money), jsonData.get("sum").asString)
                            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                                // NEW_TASK together with CLEAR_TASK opens MainActivity in a fresh
                                // task, and the "open_wallet" extra tells it which screen to show.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                putExtra("action", "open_wallet")
                            }
                            showPush(applicationContext, intent, message)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                valueOfId == NotificationType.AUTHORIZATION.value -> {
                    val jsonData = gson.fromJson(remoteMessage.data["message"], JsonObject::class.java)
                    try {
                        // Deduplication: a push whose orderId equals the last opened authorization
                        // is ignored entirely, so no notification and no LiveData post. For
                        // example, with "A" stored, a repeated push for order "A" does nothing.
                        if (appPrefs.lastOpenedAuthorizationId != jsonData.get("orderId").asString) {
                            val app = application as? ClientApp
                            // The notification is shown only when the application is not a
                            // ClientApp or reports isAppTurnedOn as false; otherwise the LiveData
                            // post below is the only signal.
                            if (app == null || !app.isAppTurnedOn) {
                                val intent = Intent(applicationContext, MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra("paymentMethodId", jsonData.get("paymentMethod").asString)
                                intent.putExtra("clientSecret", jsonData.get("clientSecret").asString)
                                intent.putExtra("orderId", jsonData.get("orderId").asString)
                                // "truto" is optional in the payload and defaults to false when
                                // absent.
                                intent.putExtra("isTruto", if (jsonData.has("truto"))
                                    jsonData.get("truto").asBoolean
                                else
                                    false)
                                intent.putExtra("action", "open_authorization")
                                // The client secret is persisted before the notification appears,
                                // so it is already in preferences when the user taps.
                                appPrefs.setClientSecret(jsonData.get("clientSecret").asString)
                                // Passing the AUTHORIZATION id makes showPush use the separate
                                // authorization notification id and request code, so order-state
                                // pushes cannot replace this alert.
                                showPush(applicationContext, intent, getTranslation(R.string.authorization_message), NotificationType.AUTHORIZATION.value)
                            }

                            // postValue is used because onMessageReceived runs off the main
                            // thread; the item is posted whether or not a notification was shown.
                            paymentRepository.verification3ds.postValue(
                                    Verification3dsItem(
                                            jsonData.get("paymentMethod").asString,
                                            jsonData.get("clientSecret").asString,
                                            jsonData.get("orderId").asString,
                                            if (jsonData.has("truto"))
                                                jsonData.get("truto").asBoolean
                                            else
                                                false
                                    )
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    Timber.e("Not recognized value: $valueOfId")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order-state texts appear only while MainActivityForegroundService is not running; while it
     * runs, the message produces no notification.
     */
    private fun showOrderStates(message: String) {
        val serviceRunning = isMyServiceRunning()
        if (!serviceRunning) {
            Intent(applicationContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                showPush(applicationContext, this, message)
            }
        }
    }

    /**
     * Unlike showOrderStates, this reminder is shown whether or not the foreground service is
     * running.
     */
    private fun showTaxiInHourPush(message: String) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        showPush(applicationContext, intent, message)
    }

    /**
     * id is only compared with AUTHORIZATION.value, so the default 0, null or any other value
     * selects R.integer.notification_id. As a result, successive non-authorization pushes replace
     * one another.
     */
    private fun showPush(context: Context, notificationIntent: Intent, message: String, id: Int? = 0) {
        // CLEAR_TOP is added on top of whatever flags the caller set.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = resources.getString(R.string.client)
        val channelDescription = resources.getString(R.string.syleza)
        // O+ requires at least a id and importance level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists does not change its importance, so calling
            // this on every push is harmless.
            val notificationChannel = NotificationChannel(channelId, channelDescription,
                    NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // build notification with title, text and so on.
        val activityPendingIntent = PendingIntent.getActivity(context, if (id == NotificationType.AUTHORIZATION.value) {
            context.resources.getInteger(R.integer.authorization_notification_id)
        } else {
            context.resources.getInteger(R.integer.notification_id)
        }, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_syleza_notification)
                .setContentTitle(getString(R.string.syleza))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                .setContentIntent(activityPendingIntent)

        // The stack holds only the notification intent, because addNextIntent does not add parent
        // activities.
        val stackBuilder = TaskStackBuilder.create(context)
        // add intent to start MainActivity when user clicks notification
        stackBuilder.addNextIntent(notificationIntent)
        // get a PendingIntent from the stack
        // used internally to launch the notification intent
        val stackPendingIntent = stackBuilder.getPendingIntent(
            if (id == NotificationType.AUTHORIZATION.value) {
                context.resources.getInteger(R.integer.authorization_notification_id)
            } else {
                context.resources.getInteger(R.integer.notification_id)
            },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setAutoCancel(true)
        builder.setContentIntent(stackPendingIntent)
        builder.setSound(notificationSoundUri)
        // Build the notification and notify it using notification manager.
        val notification = builder.build()
        // Notifying with an id already on screen replaces that notification instead of adding a
        // second one.
        notificationManager
                .notify(if (id == NotificationType.AUTHORIZATION.value) {
                    context.resources.getInteger(R.integer.authorization_notification_id)
                } else {
                    context.resources.getInteger(R.integer.notification_id)
                }, notification)
    }

    /**
     * Uses the resources of the context stored in appSettings when one is set; otherwise it builds
     * a context for the saved language through LanguageController, so texts follow the selected
     * language even when the app is not running.
     */
    fun getTranslation(resId: Int): String {
        return appSettings.appContext.value?.let { appContext ->
            appContext.resources.getString(resId)
        }
            ?: languageController.setNewLocale(this, appPrefs.selectedLanguage).resources.getString(resId)
    }

    /**
     * Matches running services by fully qualified class name. From API 26 getRunningServices
     * reports only the caller's own services, which is enough for this check.
     */
    private fun isMyServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MainActivityForegroundService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Prefills the booking screen with the cancelled order's pickup and destination, sends
     * navigation back to the categories screen, and drops the order from the in-progress list.
     */
    private fun performAfterCancellationFlow(order: Order, carWasFound: Boolean = true) {
        //clear order(popup state)
        val addressFrom = Address(
            null, null, order.locationFrom.address, null, null, null,
            order.locationFrom.lat.toFloat(), order.locationFrom.lng.toFloat(), null
        )
        // The destination may be absent, giving an Address with null text and coordinates.
        // Coordinates are narrowed to Float here.
        val addressTo = Address(
            null, null, order.locationTo?.address, null, null, null,
            order.locationTo?.lat?.toFloat(), order.locationTo?.lng?.toFloat(), null
        )
        appSettingsRepo.selectedAddressFrom.postValue(addressFrom)
        orderRepo.selectedLocationFrom.postValue(addressFrom)
        orderRepo.selectedLocationTo.postValue(addressTo)
        // These three posts together move the UI back to the categories screen; carWasFound lets
        // observers distinguish a cancellation (true) from no taxi (false).
        navigationController.shouldGoBackToCategories.postValue(true)
        navigationController.carWasFound.postValue(carWasFound)
        navigationController.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)

        // A null list is left untouched. Otherwise the order is removed by orderId, so for example
        // [o1, o2] becomes [o2] when o1 is cancelled.
        orderRepo.orderInProgress.value?.let { initOrderList ->
            val redactableOrderList = initOrderList.filterNot {
                it.orderId == order.orderId
            }
            orderRepo.orderInProgress.postValue(redactableOrderList)
        }
    }
}
