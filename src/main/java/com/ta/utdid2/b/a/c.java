/*
 * Mirrors one preferences file between app-private SharedPreferences and a store in a directory on
 * external storage. The constructor reads the media state, opens both copies and overwrites one
 * with the other, then may stamp "t2". putString and remove stage edits in both editors, and only
 * commit persists them, reloads both stores and attaches the external copy if media was mounted
 * later. getString reads local first, then falls back to the external copy.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Map;

// Keeps a SharedPreferences file mirrored between app storage and external
// storage; the "t" / "t2" timestamps decide which copy is newer.
public class c {
	// preferences name
	private String a = "";
	// directory name on external storage
	private String b = "";

	private boolean c = false;
	// external storage readable
	private boolean d = false;
	// external storage writable
	private boolean e = false;
	// app-local preferences
	private SharedPreferences a_5 = null;
	// external-storage preferences
	private b a_6 = null;
	/**
	 * Local editor, created lazily by b_4 and reused until commit.
	 */
	private SharedPreferences.Editor a_7 = null;
	/**
	 * External editor, which b_4 creates only if media was writable at construction.
	 */
	private b.a_2 a_8 = null;
	private Context mContext = null;
	private d a_9 = null;
	// local copy is primary, compare by "t2"
	private boolean f_2 = false;

	public c(Context ctx, String externalDirName,
			String prefsName, boolean syncEnabled, boolean localPrimary) {
		// These hold the compared stamps: "t" by default and "t2" in local-primary mode. Each
		// stays 0 when its side is missing.
		long ltm = 0L;
		long etm = 0L;
		String state = null;
		this.c = syncEnabled;
		this.f_2 = localPrimary;
		this.a = prefsName;
		this.b = externalDirName;
		this.mContext = ctx;

		if (this.mContext != null) {
			this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
			ltm = this.a_5.getLong("t", 0);
		}

		try {
			state = Environment.getExternalStorageState();
		} catch (Exception err) {
			err.printStackTrace();
		}

		// "mounted" and "mounted_ro" are Environment's read-write and read-only media states. An
		// empty state, including a failed query, counts as unavailable.
		if (f.isEmpty(state)) {
			this.e = false;
			this.d = false;
		} else if (state.equals("mounted")) {
			this.e = true;
			this.d = true;
		} else if (state.equals("mounted_ro")) {
			this.d = true;
			this.e = false;
		} else {
			this.e = false;
			this.d = false;
		}

		if ((this.d || this.e)
				&& this.mContext != null && !f.isEmpty(externalDirName)) {
			d localtm = this.a(externalDirName);
			if (localtm != null) {
				try {
					this.a_6 = localtm.a(prefsName, 0);
					etm = this.a_6.getLong("t", 0);
					// By default the copy with the larger "t" overwrites the other, and a tie
					// favours local. For example, local t=500 and external t=300 copies local to
					// external. The overwritten side is reopened afterwards.
					if (!localPrimary) {
						if (ltm > etm) {
							this.a(this.a_5,
									this.a_6);
							this.a_6 = localtm.a(prefsName, 0);
						} else if (ltm < etm) {
							this.a(this.a_6,
									this.a_5);
							this.a_5 = this.mContext.getSharedPreferences(
									prefsName, 0);
						} else if (ltm == etm) {
							this.a(this.a_5,
									this.a_6);
							this.a_6 = localtm.a(prefsName, 0);
						}
					} else {
						// Here the smaller nonzero "t2" wins. For example, local 100 and external
						// 200 copies local over external. A zero on one side lets the other side
						// win.
						ltm = this.a_5.getLong("t2", 0);

						try {
							etm = this.a_6.getLong("t2", 0);
							if (ltm < etm && ltm > 0L) {
								this.a(this.a_5,
										this.a_6);
								this.a_6 = localtm.a(prefsName, 0);
							} else if (ltm > etm && etm > 0L) {
								this.a(this.a_6,
										this.a_5);
								this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
							} else if (ltm == 0L && etm > 0L) {
								this.a(this.a_6,
										this.a_5);
								this.a_5 = this.mContext.getSharedPreferences(prefsName, 0);
							} else if (etm == 0L && ltm > 0L) {
								this.a(this.a_5,
										this.a_6);
								this.a_6 = localtm.a(prefsName, 0);
							} else if (ltm == etm) {
								this.a(this.a_5,
										this.a_6);
								this.a_6 = localtm.a(prefsName, 0);
							}
						} catch (Exception ignored) {
							;
						}
					}
				} catch (Exception ignored) {
					;
				}
			}
		}

		// Equal nonzero stamps mean the copies already agree, so "t2" is left alone.
		if (ltm == etm && (ltm != 0L || etm != 0L)) {
			return;
		}

		long localtm1 = System.currentTimeMillis();

		// This reduces to: in local-primary mode, return unless both "t2" stamps are 0. Default
		// mode restamps whenever the "t" values differ or both are 0.
		if (this.f_2 && (!this.f_2 || ltm != 0L || etm != 0L)) {
			return;
		}

		// Both copies get the same time so a later comparison finds them equal.
		if (this.a_5 != null) {
			SharedPreferences.Editor ex = this.a_5.edit();
			ex.putLong("t2", localtm1);
			ex.commit();
		}

		try {
			if (this.a_6 != null) {
				b.a_2 externaltm = this.a_6.a();
				externaltm.a("t2", localtm1);
				externaltm.commit();
			}
		} catch (Exception ignored) {
			;
		}

	}

	/**
	 * Caches the new store in a_9, which commit later reloads from. Returns null when there is no
	 * external root.
	 */
	private d a(String dir) {
		File externalDir = this.a_5(dir);
		if (externalDir != null) {
			this.a_9 = new d(externalDir.getAbsolutePath());
			return this.a_9;
		} else {
			return null;
		}
	}

	private File a_5(String name) {
		File root = Environment.getExternalStorageDirectory();
		if (root != null) {
			File file = new File(String.format("%s%s%s",
					root.getAbsolutePath(), File.separator, name));
			if (!file.exists()) {
				file.mkdirs();
			}

			return file;
		} else {
			return null;
		}
	}

	// copies the local preferences into the external copy
	private void a(SharedPreferences from,
			b to) {
		// Only String, Integer, Long, Float and Boolean values are copied; other types such as
		// string sets are skipped.
		if (from != null && to != null) {
			b.a_2 editor = to.a();
			if (editor != null) {
				editor.b();
				for (Map.Entry data : from.getAll().entrySet()) {
					String k = (String) data.getKey();
					Object v = data.getValue();
					if (v instanceof String) {
						editor.a(k, (String) v);
					} else if (v instanceof Integer) {
						editor.a(k, ((Integer) v).intValue());
					} else if (v instanceof Long) {
						editor.a(k, ((Long) v).longValue());
					} else if (v instanceof Float) {
						editor.a(k, ((Float) v).floatValue());
					} else if (v instanceof Boolean) {
						editor.a(k, ((Boolean) v).booleanValue());
					}
				}

				editor.commit();
			}

		}
	}

	// copies the external copy into the local preferences
	private void a(b from, SharedPreferences to) {
		if (from != null && to != null) {
			SharedPreferences.Editor editor = to.edit();
			if (editor != null) {
				// Clearing first drops every local key the external copy lacks.
				editor.clear();
				for (Map.Entry data : from.getAll().entrySet()) {
					String k = (String) data.getKey();
					Object v = data.getValue();
					if (v instanceof String) {
						editor.putString(k, (String) v);
					} else if (v instanceof Integer) {
						editor.putInt(k, ((Integer) v).intValue());
					} else if (v instanceof Long) {
						editor.putLong(k, ((Long) v).longValue());
					} else if (v instanceof Float) {
						editor.putFloat(k, ((Float) v).floatValue());
					} else if (v instanceof Boolean) {
						editor.putBoolean(k, ((Boolean) v).booleanValue());
					}
				}

				editor.commit();
			}

		}
	}

	/**
	 * Returns a_6.a_5(), or false with no external store. A false result runs commit(), so
	 * getString and every staged edit may commit pending changes.
	 */
	private boolean b() {
		boolean ret = false;
		if (this.a_6 != null) {
			ret = this.a_6.a_5();
			if (!ret) {
				this.commit();
			}
		}

		return ret;
	}

	private void b_4() {
		if (this.a_7 == null && this.a_5 != null) {
			this.a_7 = this.a_5.edit();
		}

		if (this.e && this.a_8 == null
				&& this.a_6 != null) {
			this.a_8 = this.a_6.a();
		}

		this.b();
	}

	public void putString(String key, String value) {
		// "t" is refused because commit owns it. The value reaches disk only on commit.
		if (!f.isEmpty(key) && !key.equals("t")) {
			this.b_4();
			if (this.a_7 != null) {
				this.a_7.putString(key, value);
			}

			if (this.a_8 != null) {
				this.a_8.a(key, value);
			}

		}
	}

	public void remove(String key) {
		if (!f.isEmpty(key) && !key.equals("t")) {
			this.b_4();
			if (this.a_7 != null) {
				this.a_7.remove(key);
			}

			if (this.a_8 != null) {
				this.a_8.a(key);
			}

		}
	}

	public boolean commit() {
		long curTime = System.currentTimeMillis();
		boolean result = true;
		if (this.a_7 != null) {
			// Only the local editor gets "t", and only in default mode.
			if (!this.f_2 && this.a_5 != null) {
				this.a_7.putLong("t", curTime);
			}

			if (!this.a_7.commit()) {
				result = false;
			}
		}

		if (this.a_5 != null && this.mContext != null) {
			this.a_5 = this.mContext.getSharedPreferences(this.a, 0);
		}

		String state = null;

		try {
			state = Environment.getExternalStorageState();
		} catch (Exception err) {
			err.printStackTrace();
		}

		if (!f.isEmpty(state)) {
			if (state.equals("mounted")) {
				// Media mounted after construction: the store is created now, and local is copied
				// over external unless localPrimary, which copies external over local.
				if (this.a_6 == null) {
					d store = this.a(this.b);
					if (store != null) {
						this.a_6 = store.a(this.a, 0);
						if (!this.f_2) {
							this.a(this.a_5,
									this.a_6);
						} else {
							this.a(this.a_6, this.a_5);
						}

						this.a_8 = this.a_6.a();
					}
				} else if (this.a_8 != null) {
					if (!this.a_8.commit()) {
						result = false;
					}
				}
			}

			// Reloading a_6 from a_9 lets later reads see the committed file. On read-only media
			// this happens only if a store was already open.
			if (state.equals("mounted") || (state.equals("mounted_ro")
					&& this.a_6 != null)) {
				try {
					if (this.a_9 != null) {
						this.a_6 = this.a_9.a(this.a, 0);
					}
				} catch (Exception ignored) {
					;
				}
			}
		}

		return result;
	}

	public String getString(String key) {
		this.b();
		if (this.a_5 != null) {
			// A stored empty string counts as missing, and "" is returned when neither copy has
			// the key.
			String strLocal = this.a_5.getString(key, "");
			if (!f.isEmpty(strLocal)) {
				return strLocal;
			}
		}

		return this.a_6 != null ? this.a_6.getString(key, "") : "";
	}

}
