// Stand-in for the support library's alert dialog, under the short names that this app calls:
// c.a is its builder, with b(message), a(listener) for the positive button, b(listener) for the
// negative one, and a() to create the dialog. It hands on to the framework's AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c {

	public static class a {
		private final AlertDialog.Builder builder;

		public a(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public a b(CharSequence message) {
			builder.setMessage(message);
			return this;
		}

		public a a(DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(android.R.string.ok, listener);
			return this;
		}

		public a b(DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(android.R.string.cancel, listener);
			return this;
		}

		public AlertDialog a() {
			return builder.create();
		}
	}
}
