package com.altevio.fast

import aidl.IShadowsocksService
import aidl.ProxyConnection
import aidl.TrafficStats
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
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
import np.dcc.protect.EntryPoint

class MainActivity : AppCompatActivity() {
    private external fun R0(onEnd: () -> Unit): LottieAnimationView

    private lateinit var binding: ActivityMainBinding

    /**
     * Frames 1..80 are the full animation; 19..47 is the loop used while connecting, so
     * lowerThreshold must stay below upperThreshold.
     */
    private val startFrame = 1
    private val lowerThreshold = 19
    private val upperThreshold = 47
    private val endFrame = 80

    private val stateListener = StateListener()
    private val vpnPermissionLauncher = registerForActivityResult(StartServiceContract()) { result ->
        Q0(this, result)
    }

    companion object {
        init {
            // Registers the native method bodies of this class
            EntryPoint.stub(20)
        }

        val statsData = MutableLiveData<TrafficStats>()
        val serviceData = MutableLiveData<ProcessData>()

        /**
         * Built on first access and cached for the process, so later profile changes are not
         * picked up here.
         */
        private val proxyListState = lazy {
            val items = ArrayList<Item?>()
            // The first entry stands for automatic selection
            items.add(null)
            // With no profiles, the list holds only the automatic entry.
            ProfileManager.getAllProfiles()?.forEach { proxy ->
                val item = Item(proxy.z(), proxy.w(), proxy.r())
                item.setPingTime(proxy.t())
                ProxyListActivity.setupItem(item)
                items.add(item)
            }
            // Unchecked cast: index 0 still holds null, so readers such as onBindViewHolder must
            // handle a null item.
            @Suppress("UNCHECKED_CAST")
            items as ArrayList<Item>
        }

        var items: ArrayList<Item>? = null

        fun getItemsValue(): ArrayList<Item> {
            return proxyListState.value
        }

        @JvmStatic
        private external fun I0(activity: MainActivity, item: Item)

        @JvmStatic
        private external fun J0(activity: MainActivity, view: View)

        @JvmStatic
        private external fun K0(activity: MainActivity, view: View)

        @JvmStatic
        private external fun L0(activity: MainActivity, view: View)

        @JvmStatic
        private external fun M0(activity: MainActivity, view: View)

        @JvmStatic
        private external fun N0(view: View)

        @JvmStatic
        private external fun O0(view: View)

        @JvmStatic
        private external fun P0(activity: MainActivity, data: ProcessData)

        @JvmStatic
        private external fun Q0(activity: MainActivity, result: Boolean?)
    }

    private external fun H0()

    private external fun S0()

    external override fun onCreate(savedInstanceState: Bundle?)

    private val adapter = ProxyAdapter()

    inner class ProxyAdapter : RecyclerView.Adapter<ProxyAdapter.ProxyViewHolder>() {
        // Empty until setItems is called; setItems keeps the given list itself and does not
        // refresh the view.
        private var items: ArrayList<Item> = ArrayList()

        inner class ProxyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding: ItemProxyCircleBinding = ItemProxyCircleBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_proxy_circle, parent, false)
            return ProxyViewHolder(view)
        }

        override fun onBindViewHolder(holder: ProxyViewHolder, position: Int) {
            val b = holder.binding
            val item = items[position]
            if (item == null) {
                b.imageIcon.setImageResource(R.drawable.main_auto)
            } else {
                b.imageIcon.setImageResource(item.iconRes)
            }
            b.root.setOnClickListener {
                // position is captured at bind time and scrolls the list to this entry.
                binding.list.setCurrentItem(position, true)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun getItems(): ArrayList<Item> {
            return items
        }

        fun setItems(items: ArrayList<Item>) {
            this.items = items
        }
    }

    external override fun onBackPressed()

    external override fun onDestroy()

    inner class StateListener : ProxyConnection.ServiceCallback {
        private var wasConnected = false
        private var isConnecting = false
        private var stopAdsDisposable = false
        private var isVpnEnabled = false

        fun setWasConnected(value: Boolean) { wasConnected = value }

        fun getStopAdsDisposable() = stopAdsDisposable
        fun setStopAdsDisposable(value: Boolean) { stopAdsDisposable = value }

        fun getIsVpnEnabled() = isVpnEnabled

        override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
            // Only settled states animate; transitional states such as Connecting or Stopping
            // leave the button as it is.
            if (state == BaseService.State.Idle || state == BaseService.State.Connected || state == BaseService.State.Stopped) {
                animateConnection(state.canStop)
            }
        }

        override fun onServiceConnected(service: IShadowsocksService) {
            // The reported state is an ordinal into BaseService.State, so an out-of-range value
            // throws.
            val state = BaseService.State.values()[service.state]
            if (state == BaseService.State.Idle || state == BaseService.State.Connected || state == BaseService.State.Stopped) {
                animateConnection(state.canStop)
            }
        }

        override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
            statsData.value = stats
        }

        fun animateConnection(isConnected: Boolean) {
            // While wasConnected is set, a disconnected report is ignored until end() clears the
            // flag.
            if (wasConnected && !isConnected) return

            // launchWhenResumed suspends while the activity is paused, so the animation starts
            // only when it is visible.
            this@MainActivity.lifecycleScope.launchWhenResumed {
                // Runs once the animation finishes; it clears wasConnected, records the new VPN
                // state and ends the connecting state.
                val end = {
                    if (stopAdsDisposable) {
                        // The ad is shown only while stopAdsDisposable is set, 200 ms after the
                        // animation ends.
                        this@MainActivity.lifecycleScope.launchWhenResumed {
                            delay(200L)
                            SpaceApplication.adSlotC.show(this@MainActivity, LoadListener {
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
                    // 99 ms per step over 130 steps waits about 12.9 s; once adSlotC reports a
                    // load, integer division makes it 19 ms (about 2.5 s for the whole loop).
                    // Further callbacks keep dividing it: 3, then 0.
                    var time: Long = 99
                    SpaceApplication.adListener = null
                    SpaceApplication.adSlotE.load(null)
                    SpaceApplication.adSlotC.load(LoadListener {
                        time /= 5
                    })
                    this@MainActivity.lifecycleScope.launchWhenCreated {
                        // The wait gets shorter once the ad has loaded
                        for (item in 0..129) {
                            delay(time)
                        }
                        val animationView = binding.animationView
                        R0 {
                            binding.buttonProxy.setImageResource(R.drawable.main_connected)
                            end()
                        }
                        animationView.setMinAndMaxFrame(this@MainActivity.startFrame, this@MainActivity.endFrame)
                        animationView.repeatCount = 0
                        animationView.speed = 2f
                        animationView.playAnimation()
                    }
                } else {
                    val animationView = binding.animationView
                    R0 {
                        binding.buttonProxy.setImageResource(R.drawable.main_connect)
                        end()
                    }
                    animationView.setMinAndMaxFrame(this@MainActivity.startFrame, this@MainActivity.endFrame)
                    animationView.repeatCount = 0
                    // Negative speed plays the same frame range backwards, from endFrame to
                    // startFrame.
                    animationView.speed = -2f
                    animationView.playAnimation()
                }
            }
        }

        fun setConnectedState(state: Boolean) {
            isConnecting = state
            // buttonTest is clickable only while connecting, and StartSpace.startButtonEvent
            // always holds the opposite value.
            binding.buttonTest.setClickable(isConnecting)
            StartSpace.startButtonEvent = !isConnecting
            // Clearing the state stops here and leaves the current animation alone.
            if (!isConnecting) return

            with(binding.animationView) {
                val activity = this@MainActivity
                val animationView = this
                // Loops the middle part of the animation while connecting
                val onReady = {
                    activity.R0 {}
                    animationView.setMinAndMaxFrame(activity.lowerThreshold, activity.upperThreshold)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.speed = 1f
                    animationView.playAnimation()
                }
                repeatCount = 0
                activity.R0(onReady)
                // Outside the loop range, first play from the current frame to the nearest edge of
                // 19..47 (forwards from below, backwards from above); inside it, the loop starts
                // at once.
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

            // An enabled VPN that is not reconnecting means this press disconnects, after the same
            // ad-dependent wait as connecting.
            if (isVpnEnabled && !wasConnected) {
                binding.buttonProxy.setImageResource(R.drawable.main_disconnect)
                var time: Long = 99
                SpaceApplication.adListener = null
                SpaceApplication.adSlotE.load(null)
                SpaceApplication.adSlotC.load(LoadListener {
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
                // With no selection, a random profile is used; with no profiles, nothing is
                // switched.
                if (ProxyListActivity.selectedItem.value == null) {
                    ProfileManager.getAllProfiles()?.randomOrNull()?.let { bestProxy ->
                        val item = bestProxy.t().toLong()
                        ProxyController.switchProfile(item)
                    }
                } else {
                    ProxyListActivity.selectedItem.value?.let { best ->
                        ProxyController.switchProfile(best.id)
                    }
                }
                // An enabled service is reloaded only when reconnecting; a disabled one first goes
                // through the VPN permission request, whose result goes to Q0.
                if (isVpnEnabled) {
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
