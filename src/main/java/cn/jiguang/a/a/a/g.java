/*
 * Receives location callbacks for its owning f and forwards them. A non-null fix goes to the
 * owner's a method together with the owner's h field, and every callback, including status
 * changes, ends by calling the owner's d. The text passed to d.c and d.a is built from the z
 * table, which the static initializer fills once at class load.
 */
package cn.jiguang.a.a.a;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;

import cn.jiguang.d.d;

final class g
  implements LocationListener
{
  private static final String[] z;
  final f a;

  // Decodes the obfuscated string table with a rotating XOR key.
  static
  {
    // Fills four slots in order 0, 1, 2, 3. Stage starts at -1, so the default case stores slot 0,
    // and each later stage stores its slot and advances. Stage 2 stores slot 3 and publishes the
    // array as z.
    String[] decoded = new String[4];
    String encoded = "";
    int stage = -1;
    String[] result = decoded;
    int slot = 0;
    outer: while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos;
      int decodeDone;
      if (length <= 1)
      {
        pos = 0;
        decodeDone = 0;
      }
      else
      {
        pos = 0;
        decodeDone = 1;
      }
      while (true)
      {
        if (decodeDone == 0)
        {
          int index = pos;
          char[] buffer = chars;
          while (true)
          {
            char ch = buffer[pos];
            int key;
            // The key cycles with the character's position modulo 5, so positions 0 and 5 share a
            // key.
            switch (index % 5)
            {
              case 0:
                key = 89;
                break;
              case 1:
                key = 44;
                break;
              case 2:
                key = 6;
                break;
              case 3:
                key = 53;
                break;
              default:
                key = 75;
                break;
            }
            buffer[pos] = (char) (key ^ ch);
            pos = index + 1;
            if (length != 0)
              break;
            buffer = chars;
            index = pos;
            pos = length;
          }
          decodeDone = 1;
          continue;
        }
        if (length <= pos)
        {
          String value = new String(chars).intern();
          switch (stage)
          {
            case 0:
              decoded[slot] = value;
              encoded = "";
              slot = 2;
              decoded = result;
              stage = 1;
              continue outer;
            case 1:
              decoded[slot] = value;
              slot = 3;
              decoded = result;
              encoded = "";
              stage = 2;
              continue outer;
            case 2:
              decoded[slot] = value;
              z = result;
              break outer;
            default:
              decoded[slot] = value;
              encoded = "";
              slot = 1;
              decoded = result;
              stage = 0;
              continue outer;
          }
        }
        decodeDone = 0;
      }
    }
  }

  g(f paramOwner)
  {
    this.a = paramOwner;
  }

  public final void onLocationChanged(Location paramLocation)
  {
    // VdsAgent is notified first, with the location exactly as received.
    VdsAgent.onLocationChanged(this, (Location)paramLocation);
    d.c(z[0], z[2] + paramLocation);
    // The location is forwarded only when present, but d is called either way, so the owner's
    // follow-up runs even for a null fix.
    if (paramLocation != null)
      this.a.a(paramLocation, this.a.h);
    this.a.d();
  }

  public final void onProviderDisabled(String paramString)
  {
    d.a(z[0], z[3] + paramString);
    this.a.d();
  }

  public final void onProviderEnabled(String paramString)
  {
    d.a(z[0], z[1] + paramString);
    this.a.d();
  }

  /**
   * Status changes pass nothing to the owner, and only d is called.
   */
  public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
    this.a.d();
  }
}
