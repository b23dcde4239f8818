/*
 * Simulates a ball falling through a fixed staggered peg grid on a unit board and reports which of
 * eight slots it lands in. simulate steps gravity, damping, peg collisions and wall bounces up to
 * MaxSteps times and records a PlinkFrame each step. The pegs and constants are fixed and all
 * randomness comes from one Random built from seed and lane, so the same inputs give the same
 * frames and slot.
 */
package com.ixrevia.drugwars.domain.daily

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.random.Random

object PlinkPhysicsSimulator {

    fun simulate(seed: Long, dropLane: Int): PlinkSimulation {
        // Out-of-range lanes are clamped, so -3 drops from lane 0 and 12 drops from lane 7.
        val clampedLane = dropLane.coerceIn(0, SlotCount - 1)
        // Mixes the lane into the seed so the lane changes the random sequence as well as the
        // start point.
        val random = Random(seed xor (clampedLane * 1_000_003L))
        // Starts at the lane's centre, e.g. lane 3 gives 3.5/8 = 0.4375; lanes 0 and 7 (0.0625,
        // 0.9375) are pulled in to 0.08 and 0.92.
        var x = (((clampedLane + 0.5f) / SlotCount)).coerceIn(0.08f, 0.92f)
        var y = 0.035f
        var vx = random.nextDouble(-0.06, 0.06).toFloat()
        var vy = 0f
        val frames = mutableListOf<PlinkFrame>()

        repeat(MaxSteps) {
            // Velocity is updated before position, then both components are damped each step.
            vy += Gravity * TimeStep
            x += vx * TimeStep
            y += vy * TimeStep
            vx *= HorizontalDamping
            vy *= VerticalDamping

            var hitIndex: Int? = null
            // Every peg is checked every step; if several overlap, hitIndex keeps the last one in
            // list order.
            pegs.forEachIndexed { index, peg ->
                val dx = x - peg.first
                val dy = y - peg.second
                val distance = sqrt((dx * dx) + (dy * dy))
                // The lower bound skips a zero distance, which would divide by zero when
                // normalising.
                if (distance in 0.0001f..(BallRadius + PegRadius)) {
                    // Push the ball out of the peg and reflect the approaching velocity component.
                    val nx = dx / distance
                    val ny = dy / distance
                    val overlap = BallRadius + PegRadius - distance
                    x += nx * overlap
                    y += ny * overlap
                    val normalVelocity = (vx * nx) + (vy * ny)
                    // Only reflects when moving into the peg; a ball already leaving is just
                    // pushed out.
                    if (normalVelocity < 0f) {
                        vx -= (1f + Restitution) * normalVelocity * nx
                        vy -= (1f + Restitution) * normalVelocity * ny
                    }
                    // A near-vertical hit gets a small random sideways push so the ball does not balance on the peg.
                    val tangentialNudge = if (abs(nx) < 0.05f) {
                        random.nextDouble(-0.05, 0.05).toFloat()
                    } else 0f
                    vx += tangentialNudge
                    hitIndex = index
                }
            }

            // Side walls clamp the ball and force an inward speed of at least 0.04 so it cannot
            // rest against a wall.
            if (x < BallRadius) {
                x = BallRadius
                vx = max(0.04f, -vx * Restitution)
            } else if (x > BoardWidth - BallRadius) {
                x = BoardWidth - BallRadius
                vx = min(-0.04f, -vx * Restitution)
            }

            // Recorded positions are clamped to the board, but the simulation state itself is not.
            frames += PlinkFrame(
                x = x.coerceIn(0f, BoardWidth),
                y = y.coerceIn(0f, BoardHeight),
                hitPegIndex = hitIndex,
            )
            // Stops once the ball reaches the bottom; if that never happens within MaxSteps, the
            // slot comes from the final x.
            if (y >= BoardHeight - BallRadius) {
                return PlinkSimulation(slotForX(x), frames)
            }
        }
        return PlinkSimulation(slotForX(x), frames)
    }

    private fun slotForX(x: Float): Int =
        floor((x.coerceIn(0f, 0.9999f) * SlotCount)).toInt().coerceIn(0, SlotCount - 1)

    // Staggered rows: even rows hold six pegs, odd rows seven.
    private val pegs: List<Pair<Float, Float>> = buildList {
        val rows = 7
        repeat(rows) { row ->
            val count = if (row % 2 == 0) SlotCount - 2 else SlotCount - 1
            // Rows sit 0.095 apart, from y 0.18 down to 0.75.
            val y = 0.18f + (row * 0.095f)
            // With 0.15 spacing, six-peg rows span 0.12 to 0.87 and seven-peg rows 0.07 to 0.97,
            // so neighbouring rows interleave.
            val start = if (count == SlotCount - 2) 0.12f else 0.07f
            repeat(count) { col ->
                add(Pair(start + (col * 0.15f), y))
            }
        }
    }

    private const val SlotCount = 8
    private const val BoardWidth = 1f
    private const val BoardHeight = 1f
    private const val BallRadius = 0.025f
    private const val PegRadius = 0.018f
    private const val Gravity = 1.86f
    private const val TimeStep = 1f / 60f
    private const val MaxSteps = 220
    private const val Restitution = 0.62f
    private const val HorizontalDamping = 0.992f
    private const val VerticalDamping = 0.998f
}
