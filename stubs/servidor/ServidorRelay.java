/*
 * Stand-in for the NetGames game server, written from this project's calls: a relay that listens
 * on one port of this machine (the first argument, else the system property netgames.porta, else
 * 8765), keeps the connected players and their matches, and passes each match's messages between
 * its players. It speaks the Object[] messages of the Proxy stand-in.
 */
package servidor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ServidorRelay {

    private final List<Conexao> conectados = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("netgames.porta", 8765);
        ServidorRelay relay = new ServidorRelay();
        try (ServerSocket servidor = new ServerSocket(porta)) {
            System.out.println("Servidor relay ouvindo na porta " + servidor.getLocalPort());
            while (true) {
                Socket socket = servidor.accept();
                new Thread(relay.new Conexao(socket), "Relay-" + socket.getPort()).start();
            }
        }
    }

    /**
     * One connected player. Every message is handled under the relay's lock, one at a time.
     */
    private class Conexao implements Runnable {

        final Socket socket;
        ObjectOutputStream saida;
        String nome;
        List<Conexao> partida;

        Conexao(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                saida = new ObjectOutputStream(socket.getOutputStream());
                saida.flush();
                ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
                while (true) {
                    Object[] mensagem = (Object[]) entrada.readObject();
                    synchronized (ServidorRelay.this) {
                        trata(mensagem);
                    }
                }
            } catch (IOException | ClassNotFoundException ex) {
                synchronized (ServidorRelay.this) {
                    conectados.remove(this);
                    saiDaPartida();
                }
                try {
                    socket.close();
                } catch (IOException fechado) {
                    // Already closed by the player.
                }
            }
        }

        private void trata(Object[] mensagem) {
            switch ((String) mensagem[0]) {
                case "conectar":
                    nome = (String) mensagem[1];
                    conectados.add(this);
                    envia("resposta");
                    break;
                case "nomes":
                    // The players that "iniciar" may pair: the others not in a match.
                    List<String> nomes = new ArrayList<>();
                    for (Conexao c : conectados) {
                        if (c != this && c.partida == null) {
                            nomes.add(c.nome);
                        }
                    }
                    envia("resposta", nomes.toArray(new String[0]));
                    break;
                case "iniciar":
                    List<Conexao> jogadores = new ArrayList<>();
                    jogadores.add(this);
                    for (Conexao c : conectados) {
                        if (c != this && c.partida == null && jogadores.size() < (Integer) mensagem[1]) {
                            jogadores.add(c);
                        }
                    }
                    if (jogadores.size() < (Integer) mensagem[1]) {
                        envia("naoIniciada", "Não há jogadores livres para iniciar a partida.");
                    } else {
                        inicia(jogadores);
                    }
                    break;
                case "reiniciar":
                    // A match may have ended just before a late restart or move arrives.
                    if (partida == null) {
                        break;
                    }
                    // The same players, the asker first.
                    List<Conexao> mesmos = new ArrayList<>(partida);
                    mesmos.remove(this);
                    mesmos.add(0, this);
                    inicia(mesmos);
                    break;
                case "jogada":
                    if (partida == null) {
                        break;
                    }
                    for (Conexao c : partida) {
                        if (c != this) {
                            c.envia(mensagem);
                        }
                    }
                    break;
                case "finalizar":
                    saiDaPartida();
                    break;
            }
        }

        /**
         * Each player gets its position, from 1 in the list's order, and the names by position.
         */
        private void inicia(List<Conexao> jogadores) {
            String[] nomes = new String[jogadores.size()];
            for (int i = 0; i < nomes.length; i++) {
                nomes[i] = jogadores.get(i).nome;
                jogadores.get(i).partida = jogadores;
            }
            for (int i = 0; i < nomes.length; i++) {
                jogadores.get(i).envia("iniciar", i + 1, nomes);
            }
        }

        /**
         * Ends this player's match, if any, and tells the others of it.
         */
        private void saiDaPartida() {
            if (partida == null) {
                return;
            }
            for (Conexao c : partida) {
                c.partida = null;
                if (c != this) {
                    c.envia("saiu", "O jogador " + nome + " saiu da partida.");
                }
            }
        }

        private void envia(Object... mensagem) {
            try {
                saida.writeObject(mensagem);
                saida.flush();
            } catch (IOException ex) {
                // This player's own thread sees the broken connection and removes it.
            }
        }
    }
}
