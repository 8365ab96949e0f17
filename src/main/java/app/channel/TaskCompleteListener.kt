/*
 * Receives completion of a Play services Task and checks whether it succeeded.
 */
package app.channel

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompleteListener(

) : OnCompleteListener<Any> {
	override fun onComplete(task: Task<Any>) {
		if (task.isSuccessful) {

		}
	}
}
