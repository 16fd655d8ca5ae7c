package com.projects.musicplayer.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// The coroutine blocks written as Java classes (SuspendLambda) are Kotlin's suspend lambdas on the JVM.

/** Runs a block to its end on the calling thread. */
@Suppress("UNCHECKED_CAST")
fun runTask(task: Any): Any? = runBlocking(block = task as suspend CoroutineScope.() -> Any?)

/** Starts a block on this scope. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchTask(task: Any) = launch(block = task as suspend CoroutineScope.() -> Unit)
