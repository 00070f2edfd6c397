/*
 * Lambda returning a new RenderA20Thread instance on every invocation.
 */
package com.lorvono.a2101.activity

import com.lorvono.a2101.render.RenderA20Thread

internal val RenderA20ThreadFactory = { RenderA20Thread() }
