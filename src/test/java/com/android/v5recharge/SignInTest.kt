package com.android.v5recharge

import com.android.v5recharge.ui.activites.ActivityHome
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun signInReachesHome() {
        val home = signIn()
        assertTrue(home is ActivityHome)
    }
}
