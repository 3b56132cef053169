/*
 * The main screen starts and stops a VPN through ProxyController and shows the service state with
 * a Lottie button animation and a ViewPager2 of locations. onCreate fills the pager from a lazily
 * built profile list, keeps it in step with ProxyListActivity.selectedItemLiveData in both
 * directions, and keeps StateListener registered with ProxyConnection until onDestroy. A tap runs
 * toggleConnection and then setConnectedState(true), which loops the middle frames and then either
 * stops the service after a wait, or switches profile and asks for VPN permission or reloads.
 * Service callbacks then reach animateConnection, which plays the animation out and calls
 * setConnectedState(false). StateListener's four flags carry the state between these steps.
 */
package com.altevio.fast

import aidl.IShadowsocksService
import aidl.ProxyConnection
import aidl.TrafficStats
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.LoadListener
import app.databinding.ActivityMainBinding
import app.databinding.ItemProxyCircleBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.github.shadowsocks.bg.BaseService
import com.altevio.fast.ProxyListActivity.Item
import contract.StartServiceContract
import control.ProxyController
import database.ProfileManager
import kotlinx.coroutines.delay

class MainActivity : AppCompatActivity() {
    /**
     * Makes onEnd the animation view's one end listener.
     */
    private fun setAnimationEndListener(onEnd: () -> Unit): LottieAnimationView {
        val animationView = binding.animationView
        // Earlier listeners, such as the onReady set by setConnectedState, are removed first so
        // that only onEnd fires at the next animation end.
        animationView.removeAllAnimatorListeners()
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        return animationView
    }

    private lateinit var binding: ActivityMainBinding

    /**
     * Frames startFrame to endFrame are played once, forward for connected or backward for
     * disconnected, and lowerThreshold to upperThreshold is the part looped while connecting.
     */
    private val startFrame = 1
    private val lowerThreshold = 19
    private val upperThreshold = 47
    private val endFrame = 80

    private val stateListener = StateListener()
    /**
     * registerForActivityResult has to run before the activity reaches CREATED, so the launcher is
     * made in a property initializer and not inside a callback.
     */
    private val vpnPermissionLauncher = registerForActivityResult(StartServiceContract()) { result ->
        onVpnPermissionResult(this, result)
    }

    companion object {
        /**
         * These live in the companion, so every MainActivity instance and other screens share
         * them; trafficUpdated writes statsData and onCreate observes speedMode.
         */
        val statsData = MutableLiveData<TrafficStats>()
        val speedMode = MutableLiveData<SpeedMode>()

        /**
         * lazy builds the list once, on the first getItemsValue call, and later calls return the
         * same list. Despite the cast, index 0 holds null, so readers such as onBindViewHolder and
         * showLocation check for it.
         */
        private val proxyListState = lazy {
            val items = ArrayList<Item?>()
            // The first entry stands for automatic selection
            items.add(null)
            // If getAllProfiles gives null, the list keeps only the automatic entry.
            ProfileManager.getAllProfiles()?.forEach { proxy ->
                val item = Item(proxy.country, proxy.city, proxy.address)
                item.profileId = proxy.id
                ProxyListActivity.resolveFlagIcon(item)
                items.add(item)
            }
            @Suppress("UNCHECKED_CAST")
            items as ArrayList<Item>
        }

        var items: ArrayList<Item>? = null

        fun getItemsValue(): ArrayList<Item> {
            return proxyListState.value
        }

        /**
         * Shows the chosen location, or the smart location for null, and turns the list to its
         * page.
         */
        @JvmStatic
        private fun showLocation(activity: MainActivity, item: Item?) {
            val binding = activity.binding
            if (item == null) {
                binding.imageIcon.setImageResource(R.drawable.main_auto)
                binding.textTitle.setText(R.string.smart_location)
            } else {
                binding.imageIcon.setImageResource(item.iconRes)
                binding.textTitle.text = item.name
            }
            // For a null item, indexOf finds the automatic entry at index 0.
            binding.list.setCurrentItem(activity.adapter.getItems().indexOf(item), false)
        }

        @JvmStatic
        private fun openBoost(activity: MainActivity, view: View) {
            val intent = Intent(activity, AlteVioActivity::class.java)
            // The extra is a Boolean saying whether the VPN is currently enabled; openSpeedTest
            // passes the same value.
            intent.putExtra("", activity.stateListener.getIsVpnEnabled())
            activity.startActivity(intent)
        }

        @JvmStatic
        private fun openMe(activity: MainActivity, view: View) {
            activity.startActivity(Intent(activity, MeActivity::class.java))
        }

        @JvmStatic
        private fun onConnectClicked(activity: MainActivity, view: View) {
            activity.toggleConnection()
        }

        @JvmStatic
        private fun openSpeedTest(activity: MainActivity, view: View) {
            val intent = Intent(activity, SpaceTestActivity::class.java)
            intent.putExtra("", activity.stateListener.getIsVpnEnabled())
            activity.startActivity(intent)
        }

        @JvmStatic
        private fun openLocationList(view: View) {
            view.context.startActivity(Intent(view.context, ProxyListActivity::class.java))
        }

        /**
         * The VPN permission's answer: granted starts the service; refused brings the button back.
         */
        @JvmStatic
        private fun onVpnPermissionResult(activity: MainActivity, result: Boolean?) {
            // A null result is handled the same as a refusal.
            if (result == true) {
                ProxyController.startService()
            } else {
                // Clearing the flag before animating back stops end() from showing slotC for a
                // connection that never started.
                activity.stateListener.setStopAdsDisposable(false)
                activity.stateListener.animateConnection(false)
            }
        }
    }

    /**
     * Loads the home native ad (slotB) into nuiAd.
     */
    private fun loadNativeAd() {
        SpaceApplication.slotB.load {
            SpaceApplication.slotB.populate(binding.nuiAd, { binding.nuiAd.removeAllViews() }, R.layout.space_vertical)
        }
    }

    /**
     * The connect button: connects, or disconnects when the VPN is on; ignored while connecting.
     */
    private fun toggleConnection() {
        // This guard stops a second tap from starting another connect or disconnect while one is
        // running.
        if (stateListener.getIsConnecting()) return
        // The flag makes end() show slotC and then open ProxyInfoActivity once the animation
        // finishes.
        stateListener.setStopAdsDisposable(true)
        stateListener.setConnectedState(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter stores this same list object, not a copy, so the pager and the lazy list
        // share it.
        adapter.setItems(getItemsValue())
        binding.list.adapter = adapter
        binding.list.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 posts null, which means automatic selection.
                ProxyListActivity.selectedItemLiveData.value = adapter.getItems()[position]
            }
        })
        ProxyListActivity.selectedItemLiveData.observe(this) { showLocation(this, it) }
        // NormalForce comes from the other screens: connect, or reconnect when the VPN is on.
        speedMode.observe(this) {
            if (it == SpeedMode.NormalForce) {
                // With the VPN on, wasConnected becomes true. setConnectedState then switches
                // profile and reloads instead of stopping, and animateConnection ignores the stop
                // that the reload causes.
                stateListener.setWasConnected(stateListener.getIsVpnEnabled())
                toggleConnection()
                // Going back to Normal lets a later NormalForce trigger the observer again.
                speedMode.value = SpeedMode.Normal
            }
        }

        binding.buttonBoost.setOnClickListener { openBoost(this, it) }
        binding.buttonMe.setOnClickListener { openMe(this, it) }
        binding.buttonProxy.setOnClickListener { onConnectClicked(this, it) }
        binding.buttonTest.setOnClickListener { openSpeedTest(this, it) }
        binding.layoutList.setOnClickListener { openLocationList(it) }

        // The service's current state then arrives through onServiceConnected and sets the button.
        ProxyConnection.connect(stateListener)
        loadNativeAd()
    }

    private val adapter = ProxyAdapter()

    inner class ProxyAdapter : RecyclerView.Adapter<ProxyAdapter.ProxyViewHolder>() {
        private var items: ArrayList<Item> = ArrayList()

        inner class ProxyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding: ItemProxyCircleBinding = ItemProxyCircleBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_proxy_circle, parent, false)
            return ProxyViewHolder(view)
        }

        // A null item is the automatic entry, which gets the automatic icon.
        override fun onBindViewHolder(holder: ProxyViewHolder, position: Int) {
            val b = holder.binding
            val item = items[position]
            if (item == null) {
                b.imageIcon.setImageResource(R.drawable.main_auto)
            } else {
                b.imageIcon.setImageResource(item.iconRes)
            }
            // The click moves the pager, whose onPageSelected then publishes the item. The
            // position is fixed when the view is bound.
            b.root.setOnClickListener {
                binding.list.setCurrentItem(position, true)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        // This returns the stored list itself, which showLocation and onPageSelected index into.
        fun getItems(): ArrayList<Item> {
            return items
        }

        fun setItems(items: ArrayList<Item>) {
            this.items = items
        }
    }

    // The tunnel outlives the screen, so back only moves the task behind.
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        // Unregistering here stops service callbacks from reaching the views of a destroyed
        // activity.
        ProxyConnection.disconnect(stateListener)
        super.onDestroy()
    }

    /**
     * Receives service callbacks and runs the connection flow. isConnecting blocks taps and
     * buttons, isVpnEnabled holds the last settled state, wasConnected marks a reconnect, and
     * stopAdsDisposable asks end() to show slotC.
     */
    inner class StateListener : ProxyConnection.ServiceCallback {
        private var wasConnected = false
        private var isConnecting = false
        private var stopAdsDisposable = false
        private var isVpnEnabled = false

        fun setWasConnected(value: Boolean) { wasConnected = value }

        fun getStopAdsDisposable() = stopAdsDisposable
        fun setStopAdsDisposable(value: Boolean) { stopAdsDisposable = value }

        fun getIsVpnEnabled() = isVpnEnabled

        fun getIsConnecting() = isConnecting

        override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
            // Only settled states start the final animation. Other states leave the connecting
            // loop running. state.canStop is the connected flag.
            if (state == BaseService.State.Idle || state == BaseService.State.Connected || state == BaseService.State.Stopped) {
                animateConnection(state.canStop)
            }
        }

        override fun onServiceConnected(service: IShadowsocksService) {
            // service.state is an index into the State values, so a number out of range would
            // throw here.
            val state = BaseService.State.values()[service.state]
            if (state == BaseService.State.Idle || state == BaseService.State.Connected || state == BaseService.State.Stopped) {
                animateConnection(state.canStop)
            }
        }

        override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
            statsData.value = stats
        }

        fun animateConnection(isConnected: Boolean) {
            // During a reconnect, the stop that the reload causes is ignored, so the loop keeps
            // running until Connected arrives. end() then clears wasConnected.
            if (wasConnected && !isConnected) return

            // launchWhenResumed holds the animation until the screen is resumed, so it finishes
            // while visible.
            this@MainActivity.lifecycleScope.launchWhenResumed {
                // end() launches the slotC step, which runs at least 200 ms later, and then stores
                // the settled state. setConnectedState(false) clears isConnecting, which enables
                // buttonTest and the start ad again.
                val end = {
                    if (stopAdsDisposable) {
                        this@MainActivity.lifecycleScope.launchWhenResumed {
                            delay(200L)
                            SpaceApplication.slotC.show(this@MainActivity, LoadListener {
                                val intent = Intent(this@MainActivity, ProxyInfoActivity::class.java)
                                intent.putExtra("", isConnected)
                                startActivity(intent)
                            })
                        }
                    }
                    wasConnected = false
                    isVpnEnabled = isConnected
                    setConnectedState(false)
                }
                if (isConnected) {
                    // 99 ms per step over 130 steps waits about 12.9 s; once slotC reports a
                    // load, integer division makes it 19 ms (about 2.5 s for the whole loop).
                    // Further callbacks keep dividing it: 3, then 0.
                    var time: Long = 99
                    SpaceApplication.pendingAction = null
                    SpaceApplication.slotE.load(null)
                    SpaceApplication.slotC.load(LoadListener {
                        time /= 5
                    })
                    // launchWhenCreated keeps the wait going while the screen is paused, unlike
                    // launchWhenResumed.
                    this@MainActivity.lifecycleScope.launchWhenCreated {
                        // The wait gets shorter once the ad has loaded
                        for (item in 0..129) {
                            delay(time)
                        }
                        val animationView = binding.animationView
                        setAnimationEndListener {
                            binding.buttonProxy.setImageResource(R.drawable.main_connected)
                            end()
                        }
                        // After the wait, the whole animation plays forward at double speed, and
                        // its end listener sets the connected icon and calls end().
                        animationView.setMinAndMaxFrame(this@MainActivity.startFrame, this@MainActivity.endFrame)
                        animationView.repeatCount = 0
                        animationView.speed = 2f
                        animationView.playAnimation()
                    }
                } else {
                    val animationView = binding.animationView
                    setAnimationEndListener {
                        binding.buttonProxy.setImageResource(R.drawable.main_connect)
                        end()
                    }
                    animationView.setMinAndMaxFrame(this@MainActivity.startFrame, this@MainActivity.endFrame)
                    animationView.repeatCount = 0
                    // With negative speed, Lottie plays from endFrame back to startFrame.
                    animationView.speed = -2f
                    animationView.playAnimation()
                }
            }
        }

        fun setConnectedState(state: Boolean) {
            isConnecting = state
            // buttonTest and the start ad take taps only while not connecting.
            binding.buttonTest.setClickable(!isConnecting)
            StartSpace.setStartEnabled(!isConnecting)
            if (!isConnecting) return

            with(binding.animationView) {
                val activity = this@MainActivity
                val animationView = this
                // Loops the middle part of the animation while connecting
                val onReady = {
                    activity.setAnimationEndListener {}
                    animationView.setMinAndMaxFrame(activity.lowerThreshold, activity.upperThreshold)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.speed = 1f
                    animationView.playAnimation()
                }
                // The catch-up part plays once, so its end fires onReady, which starts the
                // infinite loop.
                repeatCount = 0
                activity.setAnimationEndListener(onReady)
                // At frame 5 it plays 5 to 19 forward and then loops. At frame 80, left by a
                // connected state, it plays 80 down to 47 and then loops. Inside 19 to 47 it goes
                // straight into the loop. onReady swaps in an empty end listener, so the loop
                // starts no further step.
                if (frame < lowerThreshold) {
                    setMinAndMaxFrame(frame, lowerThreshold)
                    speed = 2f
                } else if (frame > upperThreshold) {
                    setMinAndMaxFrame(upperThreshold, frame)
                    speed = -2f
                } else {
                    onReady()
                }
                playAnimation()
            }

            // A plain disconnect waits 130 steps as in animateConnection and then stops the
            // service. The Stopped state that follows plays the animation back through
            // animateConnection(false).
            if (isVpnEnabled && !wasConnected) {
                binding.buttonProxy.setImageResource(R.drawable.main_disconnect)
                var time: Long = 99
                SpaceApplication.pendingAction = null
                SpaceApplication.slotE.load(null)
                SpaceApplication.slotC.load(LoadListener {
                    time /= 5
                })
                this@MainActivity.lifecycleScope.launchWhenCreated {
                    for (item in 0..129) {
                        delay(time)
                    }
                    ProxyController.stopService()
                }
            } else {
                binding.buttonProxy.setImageResource(R.drawable.main_connecting)
                // With automatic selection, a random profile is used; if there are no profiles, no
                // switch is made.
                if (ProxyListActivity.selectedItemLiveData.value == null) {
                    ProfileManager.getAllProfiles()?.randomOrNull()?.let { profile ->
                        ProxyController.switchProfile(profile.id)
                    }
                } else {
                    ProxyListActivity.selectedItemLiveData.value?.let { selected ->
                        ProxyController.switchProfile(selected.profileId)
                    }
                }
                // An enabled service is reloaded only when reconnecting; a disabled one first goes
                // through the VPN permission request, whose result goes to onVpnPermissionResult.
                if (isVpnEnabled) {
                    // The outer check has already taken the enabled-but-not-reconnecting case, so
                    // here isVpnEnabled always comes with wasConnected.
                    if (wasConnected) {
                        ProxyController.reloadService()
                    }
                } else {
                    vpnPermissionLauncher.launch(null)
                }
            }
        }
    }
}
