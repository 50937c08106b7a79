/*
 * Routes analytics events from the app to reporters built from the given pipelines, after each
 * event passes through the interceptor chain. Construction builds reporters, tool handlers and an
 * interceptor chain from the pipeline list, and an init coroutine then creates the Firebase and
 * Amplitude tool instances and sets tools.initialized to true. Until that flag is true, events are
 * parked in eventQueue. Once it is true, observers replay the queue, push user ID and user
 * property changes to the tools, and store the merged user properties. Every public send method
 * returns at once and does its work inside scope.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import analytics.EventSenderSettings
import firebase.FirebaseConfig
import tracking.EventTracker
import acceptance.AcceptanceLoggerHolder
import eventqueue.EventQueue
import app.eventqueue.RequestQueueEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.internal.interceptor.DefaultEventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorExecutor
import net.elvalia.analyticslib.eventbox.internal.logger.AndroidLogger
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.push.FirebasePushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenRepository
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerReportingPolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.tools.EventTool
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionExecutor
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseAnalyticsHolder
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.user.DefaultUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyProviderMerger
import proevent.ProEventDataValidator
import proevent.ProEventFactory
import proevent.ReservedEventValidator
import reporter.EventSourceBReporter

/**
 * reporterList drives every per-source object below, while interceptors and
 * userPropertiesProviders are copied and extended, not kept as given.
 */
class EventSenderImpl(
  private val context: Context,
  private val reporterList: ArrayList<EventPipeline>,
  interceptors: ArrayList<EventInterceptor>,
  userPropertiesProviders: ArrayList<UserPropertiesProvider>,
  loggerConfig: EventSenderSettings,
  environmentConfig: EnvironmentConfig
) : EventSink {

  /**
   * SupervisorJob keeps one failing launched coroutine from cancelling the scope or its sibling
   * observers, and IO suits the storage and network work they do.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val userDataSource = UserDataSource(context, scope)
  private val sessionDataSource = SessionDataSource(context, scope)
  /**
   * Shared mutable holder: the init coroutine fills its firebase and amplitude slots, and the
   * reporters and tool handlers built below all receive this same instance.
   */
  private val tools = Tools()
  private val errorLogger: Logger = AndroidLogger()
  /**
   * Property initializers and the init block run in textual order, so tools and errorLogger
   * already exist when these builder functions are called during construction.
   */
  private val eventTool = ToolActionExecutor(
    actions = getEventTools(tools, reporterList)
  )
  /**
   * Reporter order follows reporterList, with the debugger reporter always appended last.
   */
  private val eventReporterExecutor = EventReporterExecutor(
    reporters = getEventReporter(
      tools = tools,
      errorLogger = errorLogger,
      loggerConfig = loggerConfig,
      userDataSource = userDataSource,
      reporterList = reporterList
    )
  )
  private val interceptorExecutor = InterceptorExecutor(
    interceptors = getEventInterceptors(
      interceptors = interceptors,
      sessionDataSource = sessionDataSource
    )
  )
  private val userPropertyProvider = UserPropertyProviderMerger(
    providers = getUserPropertiesProvider(
      userDataSource = userDataSource,
      userPropertiesProviders = userPropertiesProviders
    )
  )
  private val pushTokenRepository = PushTokenRepository(
    appContext = context,
    environmentConfig = environmentConfig,
    userDataSource = userDataSource,
    firebaseTokenProvider = FirebasePushTokenProvider
  )
  /**
   * eventQueue.requests doubles as the lock for both enqueueing and draining.
   */
  private val eventQueue = EventQueue()
  private val proEventFactory = ProEventFactory(ProEventDataValidator(errorLogger))
  private val reservedEventValidator = ReservedEventValidator(errorLogger)

  private suspend fun sendEventInternally(eventRequest: EventData) {

    // Takes the first value the flow emits; a null result from an empty flow is treated the same
    // as false.
    val isInitialized = tools.initializedState.firstOrNull()

    // Events sent before the tools are ready are queued and replayed later.
    if (isInitialized != true) {
      // The same lock is held by observeEventQueue while it drains, so an add cannot interleave
      // with the iterate-and-clear there.
      synchronized(eventQueue.requests) {
        eventQueue.requests.add(eventRequest)
        // Each add publishes NewRequestAdded carrying the queue list, which observeEventQueue
        // reacts to once initialization has started it.
        eventQueue.state.value =
          RequestQueueEvent.NewRequestAdded(eventQueue.requests)
      }

      return
    }

    // Interceptors run in the order built by getEventInterceptors, caller ones first and the
    // default one last, before the result reaches the reporters.
    val interceptedRequest =
      interceptorExecutor.execute(eventData = eventRequest)

    eventReporterExecutor.report(interceptedRequest)
  }

  init {
    // Only the first Firebase source and the first Amplitude source create a tool instance. For
    // example, with pipelines [Firebase A, Amplitude B, Firebase C], tools.firebase comes from A
    // and tools.amplitude from B, while C still gets its own reporter and tool handler that share
    // A's instance.
    scope.launch {
      reporterList.forEach { pipeline ->
        val eventSource = pipeline.eventSource
        if (eventSource is EventPipeline.EventSource.FirebaseEventSource) {
          if (tools.firebase == null) {
            tools.firebase =
              FirebaseAnalyticsHolder(context, eventSource)
          }
        }

        if (eventSource is EventPipeline.EventSource.AmplitudeEventSource) {
          if (tools.amplitude == null) {
            tools.amplitude = AmplitudeInstanceProvider(
              context,
              eventSource
            )
          }
        }
      }
      // Set only after the loop, so queued events are not replayed before both holders are in
      // place.
      tools.initialized.value = true
    }

    //Observe userId changes to sync push token and send userID
    scope.launch {
      // The observers are started only after initialization, so user ID and property actions are
      // never sent to tools that do not exist yet.
      tools.initializedState.collectLatest { isInitialized ->
        if (isInitialized) {
          observeUserID()
          observeUserPropertiesData()
          observeEventQueue()
        }
      }
    }

    scope.launch {
      tools.initializedState.collectLatest { isInitialized ->
        if (isInitialized) {
          // Merges all providers, including the default one appended by getUserPropertiesProvider,
          // and stores the result through the normal async setter.
          val mergedUserProperties = userPropertyProvider.merge()
          setUserProperties(userProperties = mergedUserProperties)
        }
      }
    }
  }

  private fun observeUserID() {
    scope.launch {
      // distinctUntilChanged skips repeated identical IDs, so the push token is not re-synced for
      // the same user. If sync suspends, collectLatest cancels it when a newer ID arrives, before
      // the older ID's UserIdAction is sent.
      userDataSource.getUserID()
        .distinctUntilChanged()
        .collectLatest { userId ->
          pushTokenRepository.sync()
          eventTool.execute(ToolAction.UserIdAction(userId = userId))
        }
    }
  }

  private fun observeUserPropertiesData() {
    scope.launch {
      // Every emitted property map is forwarded unchanged to all tool handlers, whose acceptance
      // policies decide per tool.
      userDataSource.getUserProperties().collectLatest { userPropertyData ->
        eventTool.execute(
          ToolAction.UserPropertyAction(
            userPropertyData = userPropertyData
          )
        )
      }
    }
  }

  private fun observeEventQueue() {
    scope.launch {
      // Idle is what this loop itself writes after draining, so it only needs to be ignored here.
      eventQueue.state
        .collectLatest { requestQueueEvent ->
          when (requestQueueEvent) {
            is RequestQueueEvent.Idle -> {
              //no-op
            }

            is RequestQueueEvent.NewRequestAdded -> {

              synchronized(eventQueue.requests) {
                // send launches a new coroutine per request, so each replayed event goes again
                // through sendEventInternally after this lock is released, rather than being
                // reported inline.
                val requests = requestQueueEvent.allQueuedRequests
                requests.forEach { request ->
                  send(eventRequest = request)
                }
                // Clearing and resetting to Idle inside the lock ensures an add that was waiting
                // on the lock starts a fresh batch.
                eventQueue.requests.clear()
                eventQueue.state.value = RequestQueueEvent.Idle
              }
            }
          }
        }
    }
  }

  /**
   * Firebase and Amplitude sources get a reporter guarded by an acceptance policy built from the
   * pipeline's rules. A Custom source gets EventSourceBReporter with no policy. A pipeline whose
   * source matches none of these adds nothing.
   */
  private fun getEventReporter(
    tools: Tools,
    errorLogger: Logger,
    loggerConfig: EventSenderSettings,
    userDataSource: UserDataSource,
    reporterList: List<EventPipeline>
  ): CopyOnWriteArrayList<EventReporter> {
    val reporters = CopyOnWriteArrayList<EventReporter>()
    reporterList.forEach { pipeline ->
      val eventSource = pipeline.eventSource
      if (eventSource is EventPipeline.EventSource.FirebaseEventSource) {
        val policy = FirebaseEventReporterAcceptancePolicy(
          FirebaseConfig(errorLogger),
          pipeline.acceptanceRules,
          pipeline.reportingRules
        )
        reporters.add(FirebaseEventReporter(tools, policy, EventTracker()))
      }

      if (eventSource is EventPipeline.EventSource.AmplitudeEventSource) {
        val policy = AmplitudeEventReporterAcceptancePolicy(
          AcceptanceLoggerHolder(errorLogger),
          pipeline.acceptanceRules,
          pipeline.reportingRules
        )
        reporters.add(AmplitudeEventReporter(tools, policy))
      }

      if (eventSource is EventPipeline.EventSource.Custom) {
        reporters.add(EventSourceBReporter(eventSource))
      }
    }
    // Added unconditionally, so the list has at least one reporter even when reporterList is
    // empty.
    reporters.add(
      DebuggerEventReporter(DebuggerReportingPolicy(loggerConfig), userDataSource, errorLogger)
    )
    return reporters
  }

  /**
   * Returns a new list, leaving the caller's list untouched, with DefaultEventBoxInterceptor
   * always last so it sees the output of the caller's interceptors.
   */
  private fun getEventInterceptors(
    interceptors: List<EventInterceptor>,
    sessionDataSource: SessionDataSource
  ): List<EventInterceptor> {
    val defaultInterceptor = DefaultEventBoxInterceptor(sessionDataSource)
    val allInterceptors = interceptors.toMutableList()
    allInterceptors.add(defaultInterceptor)
    return allInterceptors
  }

  /**
   * Builds one handler per Firebase or Amplitude pipeline, so two pipelines of the same kind yield
   * two handlers that share the single tool instance in tools.
   */
  private fun getEventTools(
    toolsInstanceProvider: Tools,
    reporters: List<EventPipeline>
  ): List<EventTool> {
    val handlers = ArrayList<EventTool>()
    reporters.forEach { pipeline ->
      if (pipeline.eventSource is EventPipeline.EventSource.FirebaseEventSource) {
        val policy = FirebaseToolAcceptancePolicy(pipeline.acceptanceRules)
        handlers.add(FirebaseToolActionHandler(toolsInstanceProvider, policy))
      }

      if (pipeline.eventSource is EventPipeline.EventSource.AmplitudeEventSource) {
        val policy = AmplitudeToolAcceptancePolicy(pipeline.acceptanceRules)
        handlers.add(AmplitudeToolActionHandler(toolsInstanceProvider, policy))
      }
      // Custom sources have no tool handler.
    }
    return handlers
  }

  /**
   * Copies the caller's providers and appends the default one, which reads from userDataSource.
   */
  private fun getUserPropertiesProvider(
    userDataSource: UserDataSource,
    userPropertiesProviders: List<UserPropertiesProvider>
  ): ArrayList<UserPropertiesProvider> {
    val defaultProvider = DefaultUserPropertiesProvider(userDataSource)
    val allProviders = ArrayList(userPropertiesProviders)
    allProviders.add(defaultProvider)
    return allProviders
  }


  override suspend fun isSecondSession(): Boolean {
    // first() suspends until the session count emits, and throws NoSuchElementException if the
    // flow completes empty. Only a count of exactly 2 returns true.
    return sessionDataSource.getSessionCount().first() == 2L
  }

  override fun sendProEvent(type: EventBoxEvent) {
    val dataValidator = proEventFactory.dataValidator
    val eventDataKeys = type.eventData?.map { entry -> entry.key } ?: emptyList()
    val reservedKeys = dataValidator.reservedKeys
    // The error is only logged and the event is still sent. For ProView the reserved keys are
    // stripped below, while ProContinue and ProSuccess ignore eventData anyway.
    if (eventDataKeys.any { key -> reservedKeys.contains(key) }) {
      Logger.logError(
        dataValidator.errorLogger,
        IllegalStateException("You can not use reserved keys in Pro event.")
      )
    }

    val eventRequest = when (type) {
      is EventBoxEvent.ProView -> {
        EventData.Builder(eventName = "proView").apply {
          addData("source" to type.source)
          addData("paywallId" to type.paywallId)
          addOptionalData("filter" to type.filter)
          addOptionalData("testId" to type.testId)
          addOptionalData("testGroup" to type.testGroup)

          // Custom paywall data is merged after the standard fields, minus any reserved key. For
          // example, custom data {k1, k2} where only k2 is reserved merges just k1.
          type.eventData?.let { paywallCustomData ->
            mutableData.putAll(
              paywallCustomData.mapNotNull { entry ->
                if (reservedKeys.contains(entry.key)) null
                else entry.key to entry.value
              }
            )
          }
        }.build()
      }

      is EventBoxEvent.ProContinue -> {
        // Unlike ProView, ProContinue and ProSuccess never read type.eventData, so custom data
        // passed with them is dropped.
        EventData.Builder(eventName = "proContinue").apply {
          addData("source" to type.source)
          addData("paywallId" to type.paywallId)
          addOptionalData("filter" to type.filter)
          addOptionalData("testId" to type.testId)
          addOptionalData("testGroup" to type.testGroup)
          addData("productId" to type.productId)
        }.build()
      }

      is EventBoxEvent.ProSuccess -> {
        EventData.Builder(eventName = "proSuccess").apply {
          addData("source" to type.source)
          addData("paywallId" to type.paywallId)
          addOptionalData("filter" to type.filter)
          addOptionalData("testId" to type.testId)
          addOptionalData("testGroup" to type.testGroup)
          addData("productId" to type.productId)
          // The token is split into 100-character pieces and only the first two are sent. A
          // 250-character token gives token0 = chars 0–99 and token1 = chars 100–199, and the last
          // 50 are dropped. A null or empty token gives an empty chunk list, so both keys get "".
          val splitTokenList = type.token.orEmpty().chunked(100)
          addData(
            "token0" to splitTokenList.getOrElse(0) {
              ""
            }
          )
          addData(
            "token1" to splitTokenList.getOrElse(1) {
              ""
            }
          )
        }.build()
      }
    }

    // Goes straight to sendEventInternally, bypassing send() and its pro-name check.
    scope.launch { sendEventInternally(eventRequest) }
  }

  override fun send(eventRequest: EventData) {
    scope.launch {
      val eventName = eventRequest.eventName
      // Names are matched exactly. A pro name sent here is logged as misuse but still delivered,
      // without sendProEvent's field building or reserved-key stripping.
      if (eventName == "proView" || eventName == "proContinue" || eventName == "proSuccess") {
        Logger.logError(
          reservedEventValidator.errorLogger,
          IllegalStateException("Please use sendProEvent() methods for pro events.")
        )
      }
      sendEventInternally(eventRequest)
    }
  }

  override fun setUserProperties(userProperties: Map<String, Any?>) {
    scope.launch {
      // Only stores the map; anything reaching the tools happens through the observers started
      // after initialization.
      userDataSource.setUserProperties(userProperties)
    }
  }

  override suspend fun isFirstSession(): Boolean {
    // Same contract as isSecondSession, true only when the first emitted count is exactly 1.
    return sessionDataSource.getSessionCount().first() == 1L
  }

  override fun sendAppEditEvent() {
    scope.launch {
      // Sent with just a name and no data, and still passes through the queue and interceptors
      // like any other event.
      sendEventInternally(
        eventRequest = EventData(
          eventName = "app_edit"
        )
      )
    }
  }
}
