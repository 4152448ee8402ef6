/*
 * Carries the slow motion durations as plain Long fields, one per named step plus a none entry,
 * with no logic of its own.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

/**
 * The internal constructor lets only this module build an instance, so other code can read the
 * fields but never supply its own set.
 */
public class TimeSlow internal constructor(
  /**
   * Be able to be used in slow transition, slow times goes from **600ms** to **5s**.
   */
  public val timeSlow600ms: Long,
  public val timeSlow625ms: Long,
  public val timeSlow650ms: Long,
  public val timeSlow675ms: Long,
  public val timeSlow700ms: Long,
  public val timeSlow725ms: Long,
  public val timeSlow750ms: Long,
  public val timeSlow775ms: Long,
  public val timeSlow800ms: Long,
  public val timeSlow825ms: Long,
  public val timeSlow850ms: Long,
  public val timeSlow875ms: Long,
  public val timeSlow900ms: Long,
  public val timeSlow925ms: Long,
  public val timeSlow950ms: Long,
  public val timeSlow975ms: Long,
  public val timeSlow1s: Long,
  public val timeSlow2s: Long,
  public val timeSlow3s: Long,
  public val timeSlow4s: Long,
  public val timeSlow5s: Long,
  public val timeSlowNone: Long,
)
