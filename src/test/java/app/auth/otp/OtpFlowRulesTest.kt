/*
 * Checks LoginViewModel's e-mail sign-in rules against a sign-in service the test controls, with
 * no network. Each step sends one AuthAction through act(), which then runs the main looper so
 * that the view model's coroutines and the collectors finish. A scope on the main dispatcher
 * collects navigationEvents into events while the tests read uiState directly. Service records
 * each call as a string and answers validate and profile calls from a queue the test fills. The
 * tests then assert on the recorded calls, the events, the UI state and SessionStore.
 */
package app.auth.otp

import android.os.Bundle
import android.os.Looper
import app.analytics2.AnalyticsProvider
import app.auth.otp.state.AuthAction
import app.auth.otp.state.AuthEvent
import app.auth.otp.state.FieldError
import app.auth.session.SessionManager
import app.core.di3.Resource
import app.core.di3.SessionStore
import app.di.OtpAuthErrorUseCaseFactory
import app.login.viewmodel.LoginViewModel
import auth.login.AuthError
import auth.login.AuthSession
import auth.login.OtpLoginService
import auth.login.OtpRequestData
import auth.login.OtpRequestResponse
import auth.login.OtpValidateResponse
import com.app.analytics.tracking.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the e-mail sign-in rests on: LoginViewModel over AuthFlowImpl and the app's
 * OtpAuthErrorUseCase, with the sign-in service's answers given by the test (the app's own
 * service stops at the hidden network check): which screen each answer opens, the lockout, the
 * name form's checks, and the session saved.
 */
@RunWith(RobolectricTestRunner::class)
class OtpFlowRulesTest {
    /** The sign-in service's side: each call records itself and publishes the answer queued for it. */
    private class Service : OtpLoginService {
        /**
         * Both result flows start as Loading, and each call replaces the value the flow then
         * reads.
         */
        override val requestOtpResult = MutableStateFlow<Resource<OtpRequestResponse>>(Resource.LoadingResult)
        override val validateOtpResult = MutableStateFlow<Resource<OtpValidateResponse>>(Resource.LoadingResult)
        val calls = mutableListOf<String>()
        /**
         * removeFirst throws on an empty queue, so a test must queue one answer before every
         * validate or profile call it triggers.
         */
        val validateAnswers = ArrayDeque<Resource<OtpValidateResponse>>()

        override suspend fun requestOtp(email: String, rmsSessionId: String?) {
            calls += "request $email"
            // A request always succeeds with session id "session-1", expiring 120 000 ms from now;
            // each later validate and profile call must carry that id.
            requestOtpResult.value = Resource.PagedResult(
                OtpRequestResponse(success = true, data = OtpRequestData("session-1", System.currentTimeMillis() + 120_000)))
        }

        override suspend fun validateOtp(email: String, otpCode: String, sessionId: String) {
            calls += "validate $email $otpCode $sessionId"
            validateOtpResult.value = validateAnswers.removeFirst()
        }

        override suspend fun completeProfile(email: String, sessionId: String, firstName: String, lastName: String) {
            calls += "profile $email $sessionId $firstName $lastName"
            // Profile completion answers on the same validateOtpResult flow as code validation,
            // and takes its answer from the same queue.
            validateOtpResult.value = validateAnswers.removeFirst()
        }

        override suspend fun reset() {
            requestOtpResult.value = Resource.LoadingResult
            validateOtpResult.value = Resource.LoadingResult
        }
    }

    private val service = Service()
    private val viewModel = LoginViewModel(
        AuthFlowImpl(service, OtpAuthErrorUseCaseFactory.provideOtpAuthErrorUseCase()), SessionManager(emptySet()))
    private val events = mutableListOf<AuthEvent>()
    /**
     * Dispatchers.Main runs on Robolectric's main looper, so these collectors only make progress
     * while idle() runs that looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun collect() {
        // SessionStore is global, so the token is cleared here; otherwise a value left by an
        // earlier test could satisfy the session assertions.
        SessionStore.jwtToken = null
        // A do-nothing Analytics, so logging during the flow goes nowhere.
        viewModel.analytics = object : Analytics {
            override fun logEvent(name: String, bundle: Bundle, providers: Set<AnalyticsProvider>) {}
            override fun logScreen(screenName: String) {}
            override fun logException(throwable: Throwable) {}
        }
        // Keeps a subscriber on uiState for the whole test, while the assertions read its current
        // value.
        scope.launch { viewModel.uiState.collect {} }
        scope.launch { viewModel.navigationEvents.collect { events += it } }
        idle()
    }

    @After
    fun stop() = scope.cancel()

    private fun idle() {
        // Five rounds of idling with short sleeps let background work post back to the main looper
        // and be run.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun act(action: AuthAction) {
        viewModel.onAction(action)
        idle()
    }

    /**
     * Back right after the address is what submits it in these tests; the request then shows up in
     * service.calls.
     */
    private fun submitEmail(email: String) {
        act(AuthAction.EmailChanged(email))
        act(AuthAction.Back)
    }

    @Test
    fun anAddressThatIsNotOneIsRefusedBeforeAnyRequest() {
        // "ada@" has no domain part, so it is refused before any call and service.calls stays
        // empty.
        submitEmail("ada@")
        assertTrue(viewModel.uiState.value.emailFormatError)
        assertEquals(emptyList<String>(), service.calls)
        // Editing the address clears the error.
        act(AuthAction.EmailChanged("ada@example.com"))
        assertFalse(viewModel.uiState.value.emailFormatError)
    }

    @Test
    fun aWrongCodeShowsItsErrorAndTheLockoutCodeOpensTheLockScreen() {
        submitEmail("ada@example.com")
        // A successful request yields exactly one event, EmailUnverified with the address.
        assertEquals(listOf<AuthEvent>(AuthEvent.EmailUnverified("ada@example.com")), events)

        // An unrecognised error code maps to UnknownAuthError and emits no event, so the count
        // stays at one.
        service.validateAnswers += Resource.ErrorResult(errorMessage = "wrong code", errorCode = "WRONG_CODE")
        act(AuthAction.OtpEntered("000000"))
        val wrong = viewModel.uiState.value.error!!.authError
        assertTrue(wrong is AuthError.UnknownAuthError)
        assertEquals(1, events.size)

        // The lockout code (a hidden value, here its key) gives the default five-minute lock.
        service.validateAnswers += Resource.ErrorResult(errorMessage = null, errorCode = "qaNq0")
        // The time is taken before the action, which bounds lockedUntilMs between before + 300 000
        // and now + 300 000, the five-minute default.
        val before = System.currentTimeMillis()
        act(AuthAction.OtpEntered("111111"))
        val locked = events.last() as AuthEvent.LockedOut
        assertEquals("ada@example.com", locked.email)
        assertTrue(locked.lockedUntilMs >= before + 300_000 && locked.lockedUntilMs <= System.currentTimeMillis() + 300_000)
        // Both validate calls reuse "session-1" from the single request.
        assertEquals(listOf("request ada@example.com", "validate ada@example.com 000000 session-1",
            "validate ada@example.com 111111 session-1"), service.calls)
    }

    @Test
    fun aFirstSignInAsksForTheNameThenSavesTheSession() {
        submitEmail("new@example.com")
        // The profile-incomplete code is not shown as an error; it emits EmailSubmitted instead,
        // and the error stays null.
        service.validateAnswers += Resource.ErrorResult(errorMessage = null, errorCode = OtpLoginService.CODE_PROFILE_INCOMPLETE)
        act(AuthAction.OtpEntered("123456"))
        assertEquals(AuthEvent.EmailSubmitted("new@example.com"), events.last())
        assertNull(viewModel.uiState.value.error)

        // A name over 30 characters is not taken and flags the field. (The empty start value of a
        // name is a hidden value, so the blank-name rule is not reached here.)
        act(AuthAction.FirstNameChanged("Ada"))
        // 31 characters is one over the 30 limit; the field gets FieldError.Required while the
        // valid first name stays clear.
        act(AuthAction.LastNameChanged("L".repeat(31)))
        assertNull(viewModel.uiState.value.firstNameError)
        assertEquals(FieldError.Required, viewModel.uiState.value.lastNameError)
        act(AuthAction.LastNameChanged("Lovelace"))
        assertNull(viewModel.uiState.value.lastNameError)

        service.validateAnswers += Resource.PagedResult(OtpValidateResponse(success = true,
            data = AuthSession(email = "new@example.com", access_token = "access-1", refresh_token = "refresh-1")))
        // Submitting the names calls completeProfile with the stored address and session id; the
        // queued success emits Retry and saves both tokens in SessionStore.
        act(AuthAction.NamesChanged("Ada", "Lovelace"))
        assertEquals("profile new@example.com session-1 Ada Lovelace", service.calls.last())
        assertEquals(AuthEvent.Retry, events.last())
        assertEquals("access-1", SessionStore.jwtToken)
        assertEquals("refresh-1", SessionStore.refreshToken)
    }
}
