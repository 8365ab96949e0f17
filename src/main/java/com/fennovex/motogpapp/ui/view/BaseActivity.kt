package com.fennovex.motogpapp.ui.view

import androidx.appcompat.app.AppCompatActivity

/**
 * The second earlier app's activities' base (no file had it): its activities call nothing of it
 * beyond AppCompatActivity's own members.
 */
open class BaseActivity : AppCompatActivity()
